/*
 * Plays a one-time animated intro, then calls onDone. A halo, three rings and a logo fade and
 * scale in, a shine sweeps across, the tagline appears, and three colored dots drop in one after
 * another before the whole screen fades out. All timing lives in one LaunchedEffect that drives
 * Animatable values kept by remember. The drawing code only reads those values inside
 * graphicsLayer or Canvas blocks, so changes apply at the layer and draw stages. ProgressBar draws
 * each dot, and EaseOutExpo and EaseOutQuint supply the curves.
 */
package app.participant.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.participant.theme.ThemeColors
import kotlinx.coroutines.launch

/**
 * onDone runs only after the final fade completes; if the screen leaves composition first,
 * LaunchedEffect cancels its coroutine and onDone is not called.
 */
@Composable
fun IntroScreen(onDone: () -> Unit) {
    val density = LocalDensity.current
    // Starts at 1 because the screen stays fully visible until the closing fade.
    val screenAlpha = remember { Animatable(1f) }
    val auroraOpacity = remember { Animatable(0f) }
    val ringsOpacity = remember { Animatable(0f) }
    // Starts below 1 so the logo grows into its full 168dp size.
    val logoScale = remember { Animatable(0.72f) }
    val logoOpacity = remember { Animatable(0f) }
    // Measured in logo widths, since it is multiplied by logoSizePx: -1.3 shifts the gradient
    // about 286dp left, wholly outside the 176dp circular clip, and 1.3 shifts it equally far
    // right.
    val shineX = remember { Animatable(-1.3f) }
    val tagOpacity = remember { Animatable(0f) }
    // Used directly as translationY, so this is 80 pixels above the resting place, not 80dp.
    val dot1Y = remember { Animatable(-80f) }
    val dot2Y = remember { Animatable(-80f) }
    val dot3Y = remember { Animatable(-80f) }
    val dot1Alpha = remember { Animatable(0f) }
    val dot2Alpha = remember { Animatable(0f) }
    val dot3Alpha = remember { Animatable(0f) }

    // Launched children run alongside, while each bare animateTo suspends until done, giving this
    // timeline in ms: scale 0–800, shine 800–1700, tagline 1700–2200, dots at 2200, 2600 and 3000,
    // fade 3400–3800, then onDone.
    LaunchedEffect(Unit) {
        launch { auroraOpacity.animateTo(1f, tween(900, easing = EaseOutExpo)) }
        launch { ringsOpacity.animateTo(1f, tween(900, easing = EaseOutExpo)) }
        launch { logoOpacity.animateTo(1f, tween(600, easing = EaseOutQuint)) }
        // The three launched fades above overlap this scale; the longest, at 900ms, ends during
        // the shine.
        logoScale.animateTo(1f, tween(800, easing = EaseOutExpo))
        shineX.animateTo(1.3f, tween(900, easing = EaseOutQuint))
        tagOpacity.animateTo(1f, tween(500, easing = EaseOutQuint))
        // Each dot's alpha runs alongside the dot slide that follows it, so a dot fades in while
        // it drops into place.
        launch { dot1Alpha.animateTo(1f, tween(400)) }
        // Alpha and slide share the 400ms length, so both end together before the next dot starts.
        dot1Y.animateTo(0f, tween(400, easing = EaseOutExpo))
        launch { dot2Alpha.animateTo(1f, tween(400)) }
        dot2Y.animateTo(0f, tween(400, easing = EaseOutExpo))
        launch { dot3Alpha.animateTo(1f, tween(400)) }
        dot3Y.animateTo(0f, tween(400, easing = EaseOutExpo))
        // Everything runs in series up to this point, so the fade only begins once the third dot
        // has landed.
        screenAlpha.animateTo(0f, tween(400))
        onDone()
    }

    // translationX needs pixels, so the 220dp container width is converted once per composition.
    val logoSizePx = with(density) { 220.dp.toPx() }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeColors.background)
            .graphicsLayer { alpha = screenAlpha.value },
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Logo container 220dp
            Box(modifier = Modifier.size(220.dp), contentAlignment = Alignment.Center) {
                // Halo
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .graphicsLayer { alpha = auroraOpacity.value }
                        .background(
                            Brush.radialGradient(
                                0f to ThemeColors.primary.copy(alpha = 0.22f),
                                0.42f to ThemeColors.secondary.copy(alpha = 0.12f),
                                1f to Color.Transparent
                            ),
                            CircleShape
                        )
                )

                // Dots sliding in around the logo
                ProgressBar(ThemeColors.primary, Alignment.TopCenter, dot1Y.value, dot1Alpha.value)
                // Each dot gets the same vertical offset, so the CenterStart dot also drops
                // vertically rather than sliding in from the side.
                ProgressBar(ThemeColors.tertiary, Alignment.BottomCenter, dot2Y.value, dot2Alpha.value)
                ProgressBar(ThemeColors.secondary, Alignment.CenterStart, dot3Y.value, dot3Alpha.value)

                // 3 Rings
                Canvas(modifier = Modifier.fillMaxSize()) {
                    // Radii are one, two and three thirds of half the smaller side: for the 220dp
                    // box about 36.7, 73.3 and 110dp.
                    for (ring in 1..3) {
                        // Ring alpha peaks at 0.25 once ringsOpacity reaches 1.
                        drawCircle(
                            color = ThemeColors.primary.copy(alpha = 0.25f * ringsOpacity.value),
                            radius = size.minDimension / 2f * ring / 3f,
                            style = Stroke(width = 1.dp.toPx())
                        )
                    }
                }

                // Scaling in graphicsLayer happens around the center by default and leaves the
                // layout size unchanged, so siblings do not move while the logo grows.
                Box(
                    modifier = Modifier.graphicsLayer {
                        alpha = logoOpacity.value
                        scaleX = logoScale.value
                        scaleY = logoScale.value
                    }
                ) {
                    AppLogo(168.dp)
                }

                // Shine sweeping across the logo
                Box(
                    modifier = Modifier
                        .size(176.dp)
                        .clip(CircleShape)
                        .graphicsLayer { translationX = shineX.value * logoSizePx }
                        .background(
                            Brush.linearGradient(
                                0.34f to Color.Transparent,
                                0.5f to Color.White.copy(alpha = 0.32f),
                                0.66f to Color.Transparent
                            )
                        )
                )
            }

            Spacer(modifier = Modifier.height(28.dp))

            // The rule and both labels share one layer, so they fade in as a single group.
            Column(
                modifier = Modifier.graphicsLayer { alpha = tagOpacity.value },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Draws a 28dp by 1dp line above the labels.
                Box(
                    modifier = Modifier
                        .width(28.dp)
                        .height(1.dp)
                        .background(ThemeColors.primary)
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Label L'AVENIR DU CONGO
                Text(
                    text = "L\u2019AVENIR DU CONGO",
                    color = ThemeColors.accent.copy(alpha = 0.5f),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 2.2.sp,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(8.dp))

                // Tagline COMMENCE PAR TOI
                Text(
                    text = "COMMENCE PAR TOI",
                    color = ThemeColors.primary,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 2.2.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Fills the parent so the alignment places the 18dp dot on an edge of the logo container. offsetY
 * is a vertical pixel offset and dotAlpha is used directly as alpha, expected in 0..1.
 */
@Composable
@JvmName("ProgressBar")
fun ProgressBar(color: Color, alignment: Alignment, offsetY: Float, dotAlpha: Float) {
    // Filling the parent makes the alignment refer to the 220dp logo container instead of the
    // dot's own size.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer {
                // Set per frame in the layer, so changing dotAlpha redraws without re-layout.
                alpha = dotAlpha
                translationY = offsetY
            }
    ) {
        // The 18dp holder centers a 14dp translucent glow behind a 7dp solid core.
        Box(
            modifier = Modifier
                .align(alignment)
                .size(18.dp),
            contentAlignment = Alignment.Center
        ) {
            // Soft glow
            Box(
                modifier = Modifier
                    .size(14.dp)
                    .clip(CircleShape)
                    .background(color.copy(alpha = 0.28f))
            )
            // Core dot
            Box(
                modifier = Modifier
                    .size(7.dp)
                    .clip(CircleShape)
                    .background(color)
            )
        }
    }
}

/**
 * Both curves rise steeply and settle slowly, so most of the motion happens early. They are used
 * as easing for motion and fades.
 */
val EaseOutExpo = CubicBezierEasing(0.16f, 1f, 0.3f, 1f)
/**
 * Both curves have a second control point at y = 1, so the value nears its target early and
 * settles slowly.
 */
val EaseOutQuint = CubicBezierEasing(0.22f, 1f, 0.36f, 1f)
