/*
 * Small visual helpers for the home screen: a pill shape, a click modifier with no ripple, a card
 * shadow, an endlessly pulsing float, the round logo and a background column. rememberPulse drives
 * the logo's breathing scale, and the modifiers are meant to be chained on the home cards.
 */
package app.participant.ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.participant.theme.ThemeColors

/** A fully rounded pill. */
val PillShape = RoundedCornerShape(50)

/** A plain click with no ripple and no press feedback. */
fun Modifier.tapClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier = composed {
    // composed gives each use site its own remembered MutableInteractionSource. indication = null
    // removes the ripple, and enabled = false makes taps do nothing.
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, enabled = enabled, onClick = onClick)
}

/** The soft dark shadow under the large home cards (same corners as [cornerLarge]). */
fun Modifier.cardShadow(elevation: Dp): Modifier =
    shadow(elevation, cornerLarge, ambientColor = Color.Black.copy(alpha = 0.35f), spotColor = Color.Black.copy(alpha = 0.45f))

/** A value that swings between [min] and [max] and back, forever (1.2 s each way). */
@Composable
fun rememberPulse(min: Float, max: Float): Float {
    val transition = rememberInfiniteTransition(label = "pulse")
    // With Reverse, the value runs from min to max in 1200 ms and back, so one full swing lasts
    // 2.4 s.
    val value by transition.animateFloat(min, max, infiniteRepeatable(tween(1200), RepeatMode.Reverse), label = "pulse")
    // The returned value changes on every animation frame, so the caller recomposes as it moves.
    return value
}

/** The app mark: the green disc with the "A" of Avenir; [animated] makes it breathe. */
@Composable
fun AppLogo(size: Dp, animated: Boolean = true) {
    // rememberPulse is called only while animated; otherwise the scale is a constant 1.
    val scale = if (animated) rememberPulse(0.96f, 1.04f) else 1f
    // graphicsLayer scales only the drawing. The layout size stays [size], so neighbouring items
    // do not move while the logo breathes.
    Box(
        Modifier.size(size).graphicsLayer { scaleX = scale; scaleY = scale }
            .background(Brush.linearGradient(listOf(ThemeColors.Highlight, ThemeColors.Primary, ThemeColors.PrimaryDark)), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // The letter is half the diameter, with the dp number reused as sp: a 48 dp logo gets a 24
        // sp "A".
        Text("A", color = ThemeColors.OnPrimary, fontSize = (size.value * 0.5f).sp, fontWeight = FontWeight.ExtraBold)
    }
}

/** The home backdrop under the dashboard cards: the app background colour, full width. */
@Composable
fun AppBackground(content: @Composable ColumnScope.() -> Unit) {
    // The content lambda runs in ColumnScope, so callers stack their cards directly.
    Column(Modifier.fillMaxWidth().background(ThemeColors.Background), content = content)
}
