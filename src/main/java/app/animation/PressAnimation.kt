package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** The animated scale of a pressed element (DispatchLambda kind 3 applies it to both axes). */
class PressAnimation(val scale: Animatable<Float, AnimationVector1D>)
