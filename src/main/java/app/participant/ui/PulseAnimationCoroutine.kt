/*
 * Waits 900 ms, then animates the given Animatable to 1.3 over 1050 ms with EaseOutQuint;
 * animateTo suspends until the animation ends or is cancelled.
 */
package app.participant.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PulseAnimationCoroutine(private val animatable: Animatable<Float, *>) :
  suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    delay(timeMillis = 900)
    animatable.animateTo(
      targetValue = 1.3f,
      animationSpec = tween(durationMillis = 1050, easing = EaseOutQuint)
    )
  }
}
