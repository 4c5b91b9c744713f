/*
 * Shared Compose helpers: a full-size themed container, an endlessly pulsing float, padding and
 * click modifiers built through composed(), and a pill-shaped corner. Both click modifiers here
 * route to pressScaleClickable, so clicks made through them get the press-shrink effect and no
 * ripple. The JvmName annotation sets the generated class name for Java callers.
 */
@file:JvmName("UiUtilsKt")

package app.participant.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import app.participant.theme.ThemeColors

@Composable
fun Backdrop(modifier: Modifier = Modifier) {
    // Only fills the available space and draws nothing of its own.
    Box(modifier.fillMaxSize())
}

@Composable
fun ContentBox(content: @Composable BoxScope.() -> Unit) {
    Box(Modifier.fillMaxSize().background(ThemeColors.Background)) {
        // Placed before content, so it sits underneath it in the Box.
        Backdrop()
        content()
    }
}

// Value oscillating between min and max, back and forth.
@Composable
fun pulseAnimation(min: Float, max: Float): Float {
    // With min 0.8 and max 1, the value climbs for 1600 ms and then falls back for 1600 ms, a full
    // cycle of 3.2 s.
    val t = rememberInfiniteTransition(label = "pulse")
    return t.animateFloat(
        initialValue = min,
        targetValue = max,
        animationSpec = infiniteRepeatable(
            tween(durationMillis = 1600, easing = FastOutSlowInEasing),
            RepeatMode.Reverse
        ),
        label = "p"
    ).value
}

fun Modifier.padded(dp: Int): Modifier = composed(factory = paddedFactory(dp, 18f))
fun Modifier.clickable(onClick: () -> Unit): Modifier = clickableWithState(true, onClick)
/**
 * composed gives each modified element its own remembered interaction source and scale animation.
 */
fun Modifier.clickableWithState(enabled: Boolean, onClick: () -> Unit): Modifier =
    composed(factory = pressScaleClickable(onClick, enabled))

/**
 * The corner radius is larger than any usual half-height, so both ends come out fully round.
 */
val pillCornerShape = RoundedCornerShape(999.dp)
