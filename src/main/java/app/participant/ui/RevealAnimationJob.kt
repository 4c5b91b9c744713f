/*
 * Waits 200 ms, then grows scale to 1 over 400 ms. Only once that ends does it move fade to 280
 * over 3.6 s.
 */
package app.participant.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

suspend fun revealAnimationJob(
    scale: Animatable<Float, AnimationVector1D>,fade: Animatable<Float, AnimationVector1D>
) {
    delay(200)
    scale.animateTo(1f,
        tween(400, easing = EaseOutExpo))
    fade.animateTo(280f, tween(3600, easing = EaseOutQuint))
}
