package app.participant.ui

/**
 * Animates to 1 over 1000 ms, starting after a delay of 950 ms, using the intro gradient start
 * value as the easing argument.
 */
suspend fun ProgressAnimationCoroutine(animatable: o.c_2) {
animatable.c(
        (1f), o.y0(
            (1000),
            (950),
            IntroScreenKt.GradientStartColor
        ), null, 12
    )
}
