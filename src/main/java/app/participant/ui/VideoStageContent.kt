package app.participant.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.participant.theme.ThemeColors

@Composable
internal fun BoxScope.VideoStageContent(
    showVideo: Boolean,
    videoId: String,
    isReady: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    coverUrl: String,
    onPlay: () -> Unit
) {
    if (showVideo) {
        EmbeddedView(videoId = videoId, modifier = Modifier.fillMaxSize(), onLoaded = { isReady.value = true; isLoading.value = false })
        // Keyed on Unit, this runs once per time the video branch enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) { isLoading.value = true }
    }
    // The cover image shows when there is no video or while isLoading is true.
    if (!showVideo || isLoading.value) {
        if (!coverUrl.isBlank()) {
            AppUtils.avatarImage(coverUrl, null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        }
    }
    // Without video, the play button replaces the spinner; with video, the spinner shows only
    // while isLoading is true.
    if (!showVideo) {
        NewsComposables.readButton(onPlay)
    } else if (isLoading.value) {
        CircularProgressIndicator(modifier = Modifier.size(28.dp), color = ThemeColors.accent, strokeWidth = 2.dp)
    }
}
