/*
 * Wraps a modifier so its content is scaled on both axes by an animated value that starts at the
 * initial value and springs to 0 after the delay.
 */
package app.participant.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

class PulseModifier(
    private val delayMillis: Int,
    private val initialValue: Float,
) {
    @Composable
    fun apply(modifier: Modifier): Modifier {
        // remember keeps the same Animatable across recompositions, so the animation is not reset
        // to the initial value.
        val scale = remember { Animatable(initialValue) }
        // Keyed on Unit, the effect starts once on entering composition and is cancelled on
        // leaving it.
        LaunchedEffect(Unit) {
            PulseAnimation(delayMillis, scale).run()
        }
        return modifier.graphicsLayer {
            scaleX = scale.value
            scaleY = scale.value
        }
    }
}
