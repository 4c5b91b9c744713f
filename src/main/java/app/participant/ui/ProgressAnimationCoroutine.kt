/*
 * Animates the value to 1f over 1000 ms, after a 950 ms delay, with EaseOutExpo.
 */
package app.participant.ui

suspend fun ProgressAnimationCoroutine(animatable: androidx.compose.animation.core.Animatable<Float, *>) {
animatable.animateTo(
        (1f), androidx.compose.animation.core.tween(
            (1000),
            (950),
            EaseOutExpo
        )
    )
}
