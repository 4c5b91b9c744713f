/*
 * Drives the progress animator to 1 over 1900 ms with an exponential ease-out, suspending until it
 * ends.
 */
package app.participant.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween

suspend fun animateProgressCoroutine(progressAnimator: Animatable<Float, *>) {
        progressAnimator.animateTo(1f, animationSpec = tween(1900, easing = EaseOutExpo))
    }
