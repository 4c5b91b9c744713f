/*
 * Suspends while it animates the progress value to 1f over 2400 ms with EaseOutExpo easing.
 */
package app.participant.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween

internal class ProgressAnimator(
    private val progress: Animatable<Float, *>,
) {
    suspend fun run() {
        progress.animateTo(
            targetValue = 1f,
            animationSpec = tween(durationMillis = 2400, easing = EaseOutExpo),
        )
    }
}
