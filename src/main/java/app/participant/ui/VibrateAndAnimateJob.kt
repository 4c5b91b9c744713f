/*
 * Runs a splash sequence in the receiver scope. It launches eight animation jobs that run
 * concurrently and are never awaited, then waits 140 ms and plays one haptic pattern when a
 * context and a vibrator are available. After a further 4060 ms it slides slideIn to 0 over 800 ms
 * and then calls onFinish. Leaving aside the haptic call itself, onFinish fires about 140 + 4060 +
 * 800 = 5000 ms after the start.
 */
package app.participant.ui

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.participant.PrefsStore

suspend fun CoroutineScope.vibrateAndAnimateJob(
    slideIn: Animatable<Float, AnimationVector1D>,
    onFinish: () -> Unit,
    entryAnim: Animatable<Float, AnimationVector1D>,
    exitAnim: Animatable<Float, AnimationVector1D>,
    glowAnim: Animatable<Float, AnimationVector1D>,
    pulseAnim: Animatable<Float, AnimationVector1D>,
    rotateAnim: Animatable<Float, AnimationVector1D>,
    sparkleAnim: Animatable<Float, AnimationVector1D>,
    textAnim: Animatable<Float, AnimationVector1D>,
    barAnim: Animatable<Float, AnimationVector1D>,
    shimmerAnim: Animatable<Float, AnimationVector1D>,
    exitFadeAnim: Animatable<Float, AnimationVector1D>,
    finishAnim: Animatable<Float, AnimationVector1D>,
    driftAnim: Animatable<Float, AnimationVector1D>,
) {
    launch { ProgressAnimator(entryAnim).run() }
    launch { animateProgressCoroutine(exitAnim) }
    launch { runSplashAnimationCoroutine(glowAnim, pulseAnim) }
    // The coroutine object is passed directly as the launch block instead of being wrapped in a
    // lambda.
    launch(block = PulseAnimationCoroutine(rotateAnim))
    launch { ProgressAnimationCoroutine(sparkleAnim) }
    launch { CardRevealAnimation(textAnim, barAnim) }
    launch { DelayedCardRevealAnimation(shimmerAnim, exitFadeAnim) }
    // finishAnim serves as the scale and ends at 1, while driftAnim serves as the fade and ends at
    // 280.
    launch { revealAnimationJob(finishAnim, driftAnim) }

    // Courte pause avant la vibration
    delay(140)

    // Vibration pleine puissance — tremblement prolongé
    // On crée l'effet ici pour accéder au Vibrator et le déclencher manuellement.
    val context = PrefsStore.contextRef.get()
    // When no context is available, the haptics are skipped, but the delays and onFinish still
    // follow.
    if (context != null) {
        // On API 31 and above the vibrator comes from VibratorManager; older versions use the
        // deprecated system service.
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vm = context.getSystemService(VibratorManager::class.java)
            vm?.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }

        if (vibrator?.hasVibrator() == true) {
            // Any exception from building or playing the effect is swallowed, so the sequence
            // still reaches onFinish.
            try {
                // This branch needs API 30 or above and both of the listed primitives; every other
                // case uses the amplitude waveform.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                    vibrator.areAllPrimitivesSupported(
                        VibrationEffect.Composition.PRIMITIVE_SLOW_RISE,
                        VibrationEffect.Composition.PRIMITIVE_QUICK_FALL
                    )
                ) {
                    // Seven primitives with scales falling from 1.0 to 0.30 give a decaying burst.
                    val effect = VibrationEffect.startComposition()
                        .addPrimitive(VibrationEffect.Composition.PRIMITIVE_THUD, 1.0f)
                        .addPrimitive(VibrationEffect.Composition.PRIMITIVE_TICK,         0.85f)
                        .addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK,        0.70f)
                        .addPrimitive(VibrationEffect.Composition.PRIMITIVE_TICK,         0.60f)
                        .addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK,        0.50f)
                        .addPrimitive(VibrationEffect.Composition.PRIMITIVE_TICK,         0.40f)
                        .addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, 0.30f)
                        .compose()
                    vibrator.vibrate(effect)
                } else {
                    // There are thirteen segments, the first a silent 0 ms one. The rest add up to
                    // 2000 ms, with amplitude peaking at 255 in the 240 ms segment and then
                    // tapering to 20. The two arrays must be the same length, and the repeat index
                    // of -1 plays the pattern once.
                    val waveform = longArrayOf(0, 90, 120, 150, 180, 200, 220, 240, 220, 190, 160, 130, 100)
                    val amps     = intArrayOf( 0, 40,  80, 120, 165, 205, 235, 255, 200, 145,  95,  55,  20)
                    vibrator.vibrate(VibrationEffect.createWaveform(waveform, amps, -1))
                }
            } catch (_: Throwable) { }
        }
    }

    // Pause de grâce avant la sortie
    delay(4060)

    // Dissolution finale puis fin de la séquence
    slideIn.animateTo(0f, tween(durationMillis = 800, easing = EaseOutQuint))
    // This call is not reached if the coroutine is cancelled during a delay or during the slide.
    onFinish()
}
