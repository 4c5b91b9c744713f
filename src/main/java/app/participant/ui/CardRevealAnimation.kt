/*
 * Two suspend functions that bring a pair of Animatables to 1, one after the other, either at once
 * or after a pause.
 */
package app.participant.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.delay

/** Brings a card in: the first value rises to 1, then the second one. */
suspend fun CardRevealAnimation(
    first: Animatable<Float, AnimationVector1D>, second: Animatable<Float, AnimationVector1D>
) {
    // animateTo suspends until its animation ends, so the second value only starts moving once the
    // first has reached 1.
    first.animateTo(1f)
    second.animateTo(1f)
}

/** The same card reveal, 200 ms later. */
suspend fun DelayedCardRevealAnimation(
    first: Animatable<Float, AnimationVector1D>, second: Animatable<Float, AnimationVector1D>
) {
    delay(200)
    CardRevealAnimation(first, second)
}
