package app.participant.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class VideoPlayerItemLambda(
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
            isLoading = state == "playing" || state == "waiting",
            item = itemId,
            title = title,
            description = subtitle,
            url = url,
        )
    }
}
