package app.participant.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.IntSize

/** A click without ripple, for text links and round buttons of the news screens. */
fun Modifier.plainClickable(enabled: Boolean, onClick: () -> Unit): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        enabled = enabled,
        onClick = onClick,
    )
}

/** Runs a JavaScript bridge callback on the main thread (JsBridge posts it there). */
class CallbackRunnable(private val callback: () -> Unit, val kind: Int) : Runnable {
    override fun run() {
        callback()
    }
}

/** Publishes a video size reported by MediaPlayer into its state, on the main thread. */
class VideoSizeChangedRunnable(private val target: MutableState<IntSize?>, private val width: Int, private val height: Int) : Runnable {
    override fun run() {
        target.value = IntSize(width, height)
    }
}
