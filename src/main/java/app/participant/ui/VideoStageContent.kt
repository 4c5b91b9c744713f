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
    videoUrl: String,
    isPlaying: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    caption: String,
    onRetry: () -> Unit
) {
    if (showVideo) {
        EmbeddedView(url = videoUrl, modifier = Modifier.fillMaxSize(), onLoaded = { isPlaying.value = true; isLoading.value = false })
        // Keyed on Unit, this runs once per time the video branch enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) { isLoading.value = true }
    }
    // The caption image shows when there is no video or while isLoading is true.
    if (!showVideo || isLoading.value) {
        if (!caption.isBlank()) {
            AppUtils.avatarImage(caption, null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        }
    }
    // Without video, the retry button replaces the spinner; with video, the spinner shows only
    // while isLoading is true.
    if (!showVideo) {
        NewsComposables.readButton(onRetry)
    } else if (isLoading.value) {
        CircularProgressIndicator(modifier = Modifier.size(28.dp), color = ThemeColors.accent, strokeWidth = 2.dp)
    }
}
