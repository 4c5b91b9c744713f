/*
 * After a 120 ms pause, runs the first animator to 1 over 420 ms and then the second over 1350 ms,
 * one after the other.
 */
package app.participant.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

suspend fun runSplashAnimationCoroutine(
    firstAnimator: Animatable<Float, *>,
    secondAnimator: Animatable<Float, *>
) {
        delay(120)
        firstAnimator.animateTo(1f, animationSpec = tween(420, easing = EaseOutExpo))
        secondAnimator.animateTo(1f, animationSpec = tween(1350, easing = EaseOutExpo))
    }
