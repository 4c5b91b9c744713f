/*
 * Builds a modifier factory for composed() that makes an element clickable with no ripple and
 * shrinks it slightly while it is held down. One interaction source, remembered across
 * recompositions, drives both the pressed-state collection and the clickable. The scale therefore
 * tracks the same presses the click handler receives. The spring-animated scale is applied through
 * a graphics layer, so the element's layout size never changes.
 */
package app.participant.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

// Clickable without ripple that shrinks slightly while pressed.
fun pressScaleClickable(
    onClick: () -> Unit,
    enabled: Boolean,
): @Composable Modifier.() -> Modifier = {
    val source = remember { MutableInteractionSource() }
    val pressed by source.collectIsPressedAsState()
    val scale by animateFloatAsState(
        targetValue = if (pressed) 0.965f else 1f,
        animationSpec = spring(dampingRatio = 0.72f, stiffness = 1_500f),
        label = "press"
    )
    graphicsLayer {
        // Same value on both axes: 1 at rest and 0.965 while pressed, so a 200 dp wide element is
        // drawn about 193 dp wide at full press.
        scaleX = scale
        scaleY = scale
    }.clickable(interactionSource = source, indication = null, enabled = enabled, onClick = onClick)
}
