package app.participant.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class VideoPlayerItemLambda(
    private val itemId: Int,
    private val title: String,
    private val subtitle: String,
    private val url: String,
    private val state: String,
    private val playbackRate: Float,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Playing and waiting both count as loading and use the playback rate as progress; any
        // other state shows full progress with no loading indicator.
        ticketSummary(
            progress = when (state) {
                "playing", "waiting" -> playbackRate
                else -> 1f
            },
            isMine = state == "playing" || state == "waiting",
            count = itemId,
            title = title,
            subtitle = subtitle,
            caption = url,
        )
    }
}
