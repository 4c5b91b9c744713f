/*
 * Hosts the WebView from youtubePlayerView inside Compose. The factory runs only when the view is
 * created, so later changes to videoId or to the callbacks do not reach the player.
 */
@file:JvmMultifileClass
@file:JvmName("DailyLoginScreensKt")

package app.participant.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** The embedded YouTube player with both of its callbacks: [onReady] once it plays, [onFail] when it cannot. */
@Composable
fun EmbeddedViewWithCallbacks(videoId: String, onReady: () -> Unit, onFail: () -> Unit, modifier: Modifier) {
    AndroidView(factory = { youtubePlayerView(it, videoId, onReady, onFail) }, modifier = modifier)
}
