package app.participant.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class VideoPlayerItemLambda(
    private val ticketCount: Int,
    private val title: String,
    private val subtitle: String,
    private val statusDetail: String,
    private val phase: String,
    private val progress: Float,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Playing and waiting both count as loading and use the draw's progress; any
        // other state shows full progress with no loading indicator.
        ticketSummary(
            progress = when (phase) {
                "playing", "waiting" -> progress
                else -> 1f
            },
            isMine = phase == "playing" || phase == "waiting",
            count = ticketCount,
            title = title,
            subtitle = subtitle,
            caption = statusDetail,
        )
    }
}
