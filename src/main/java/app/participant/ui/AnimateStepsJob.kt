/*
 * Plays a decaying wobble on the given Animatable. It first resets the value to rest, then drives
 * it through a keyframe curve that swings to alternating sides, with each swing smaller than the
 * last, before settling back at zero.
 */
package app.participant.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.keyframes

suspend fun animateStepsJob(shake: Animatable<Float, AnimationVector1D>){
                                                                                // Resetting first makes every run start from 0 at
                                                                                // time 0, even if an earlier shake was cut off
                                                                                // mid-swing.
                                                                                shake.snapTo(targetValue = 0f)
                                                                                val anim = keyframes<Float> {
                                                                                    durationMillis = 420
                                                                                    // The values swing 14, -12, 8, -5 and then 0, so the
                                                                                    // amplitude shrinks at each step.
                                                                                    14f   at 50
                                                                                    -12f  at 120
                                                                                    8f    at 200
                                                                                    -5f   at 280
                                                                                    0f    at 420
                                                                                }
                                                                                shake.animateTo(0f, anim)
}
