/*
 * Waits for the given delay, then animates the scale to 0 with a spring. A delay of zero or less
 * starts the spring at once. run suspends until the spring settles or the coroutine is cancelled.
 */
package app.participant.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import kotlinx.coroutines.delay

class PulseAnimation(
    private val delayMillis: Int,
    private val scale: Animatable<Float, AnimationVector1D>,
) {
    suspend fun run() {
        if (delayMillis > 0) {
            delay(delayMillis.toLong())
        }
        scale.animateTo(
            targetValue = 0f,
            animationSpec = spring(dampingRatio = 0.86f, stiffness = 380f),
        )
    }
}
