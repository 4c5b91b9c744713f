/*
 * Holds drawing helpers used across screens: a press-scaling click modifier, the glowing
 * background, the logo badge, the title and the back icon. All colours come from ThemeColors, so a
 * palette change reaches every screen. ScreenBackground and LogoMark compute their geometry as
 * fractions of the canvas size, so they keep their proportions at any size. Only LogoMark keeps
 * state, an infinite transition that exists only while animated is true.
 */
package app.participant.ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import app.participant.theme.ThemeColors

/** A click without ripple that shrinks the element slightly while pressed (pressScaleClickable). */
fun Modifier.pressClickable(enabled: Boolean, onClick: () -> Unit = {}): Modifier =
    clickableWithState(enabled, onClick)

/** The dark screen background with two soft green and red glows. */
@Composable
fun ScreenBackground(modifier: Modifier? = null) {
    // A null modifier falls back to Modifier. clipToBounds keeps the glows inside the box, since
    // their radii reach past its edges.
    Canvas((modifier ?: Modifier).fillMaxSize().clipToBounds()) {
        drawRect(ThemeColors.Background)
        // This is the top-right glow, centred at 90% of width and 8% of height with a radius of
        // 80% of width. On a 400×800 canvas that puts the centre at (360, 64) with radius 320,
        // fading to transparent at the rim.
        drawCircle(
            Brush.radialGradient(
                listOf(ThemeColors.Primary.copy(alpha = 0.22f), Color.Transparent),
                center = Offset(size.width * 0.9f, size.height * 0.08f),
                radius = size.width * 0.8f,
            ),
            radius = size.width * 0.8f,
            center = Offset(size.width * 0.9f, size.height * 0.08f),
        )
        // This is the bottom-left glow, centred on the left edge at 85% of height with a radius of
        // 70% of width, for example (0, 680) with radius 280 on 400×800.
        drawCircle(
            Brush.radialGradient(
                listOf(ThemeColors.Accent.copy(alpha = 0.12f), Color.Transparent),
                center = Offset(0f, size.height * 0.85f),
                radius = size.width * 0.7f,
            ),
            radius = size.width * 0.7f,
            center = Offset(0f, size.height * 0.85f),
        )
    }
}

/** The app's mark: a round badge split diagonally in green, yellow and red; animated, it breathes slowly. */
@Composable
@JvmName("LogoMark")
fun LogoMark(size: Dp, modifier: Modifier = Modifier, animated: Boolean = false) {
    // The infinite transition is created only when animated is true, so a static logo runs no
    // animation and keeps a scale of 1.
    val scale = if (animated) {
        // Scale goes from 1 to 1.04 over 2400 ms and reverses, so one full breath takes 4.8 s.
        val value by rememberInfiniteTransition("logo").animateFloat(
            1f, 1.04f, infiniteRepeatable(tween(2400), RepeatMode.Reverse), label = "logoScale",
        )
        value
    } else 1f
    // scale follows size, so the layout slot stays at size while the drawing grows visually by up
    // to 4%.
    Canvas(modifier.size(size).scale(scale)) {
        val w = this.size.width
        val h = this.size.height
        drawCircle(ThemeColors.Primary)
        // The yellow band is a quadrilateral. On a 100 px badge its corners are (25,100),
        // (100,25), (100,55) and (55,100).
        val yellow = Path().apply {
            moveTo(w * 0.25f, h); lineTo(w, h * 0.25f); lineTo(w, h * 0.55f); lineTo(w * 0.55f, h); close()
        }
        // The red triangle fills the bottom-right corner beyond the yellow band, from (55,100) to
        // (100,55) to (100,100) on 100 px.
        val red = Path().apply {
            moveTo(w * 0.55f, h); lineTo(w, h * 0.55f); lineTo(w, h); close()
        }
        // Clipping to the inscribed oval trims both bands to the green circle's outline.
        val clip = Path().apply { addOval(androidx.compose.ui.geometry.Rect(0f, 0f, w, h)) }
        clipPath(clip) {
            drawPath(yellow, ThemeColors.Orange)
            drawPath(red, ThemeColors.Accent)
        }
    }
}

/** The app's name; compact for the small header shown while the keyboard is open. */
@Composable
fun BrandTitle(compact: Boolean = false) {
    Text(
        "L\u2019AVENIR DU CONGO",
        color = ThemeColors.TextPrimary,
        fontSize = if (compact) 13.sp else 15.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 2.sp,
    )
}

/** The back arrow of the screens' top rows. */
@Composable
fun backIcon() {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Retour", tint = ThemeColors.TextPrimary)
}
