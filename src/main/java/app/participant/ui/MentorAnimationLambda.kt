/*
 * Applies one of several effects to whatever target it is given, using the current value of a
 * Float `Animatable`. Kind 2 casts the target to `DrawScope` and paints a progress ring. Every
 * other kind casts it to `GraphicsLayerScope` and sets alpha, scale or translation. The caller
 * must pass the target type its kind expects, since a mismatch fails the cast at runtime. Reading
 * `animatable.value` inside `invoke` means each call uses the animation's value at that moment.
 */
package app.participant.ui

import app.participant.theme.ThemeColors
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

// Shared lambda body driven by an animation value; [kind] selects the effect.
internal class MentorAnimationLambda(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val kind: Int,
) : (Any) -> Unit {
    /**
     * `target` is typed `Any` so one class can serve both layer and draw callbacks. The `when` on
     * `kind` picks the cast and the effect.
     */
    override fun invoke(target: Any) {
        when (kind) {
            0 -> {
                val scope = target as GraphicsLayerScope
                scope.alpha = animatable.value
            }
            1 -> {
                val scope = target as GraphicsLayerScope
                scope.alpha = animatable.value
                // Maps a value of 0 to 0.7 and 1 to full size, so 0.5 gives 0.85 and the element
                // grows as it fades in.
                scope.scaleX = animatable.value * 0.3f + 0.7f
                scope.scaleY = animatable.value * 0.3f + 0.7f
            }
            2 -> {
                val drawScope = target as DrawScope
                with(drawScope) {
                    val stroke = 1.2f.dp.toPx(); val big = 1.7f.dp.toPx(); val pad = 6.dp.toPx()
                    // The ring is square, sized to the shorter side minus 6 dp padding on each
                    // edge. For example, a 100 px minimum dimension with an 18 px pad gives a 64
                    // px ring drawn from (18, 18).
                    val side = size.minDimension - 2 * pad
                    val topLeft = Offset(pad, pad)
                    val arc = Size(side, side)
                    // A faint full circle drawn first as the track, underneath the progress arc.
                    drawArc(
                        color = ThemeColors.highlight.copy(alpha = 0.16f),
                        startAngle = 0f, sweepAngle = 360f, useCenter = false,
                        topLeft = topLeft, size = arc, alpha = 1f,
                        style = Stroke(width = stroke),
                    )
                    // The progress arc starts at -90°, the top, and sweeps clockwise by value ×
                    // 360. A value of 0.25 fills the quarter up to the right-hand side.
                    drawArc(
                        color = ThemeColors.highlight,
                        startAngle = -90f, sweepAngle = animatable.value * 360f, useCenter = false,
                        topLeft = topLeft, size = arc, alpha = 1f,
                        style = Stroke(width = big, cap = StrokeCap.Round),
                    )
                }
            }
            3 -> {
                val scope = target as GraphicsLayerScope
                scope.alpha = animatable.value
                // The element starts 8 px below its place at value 0 and settles at 0 offset when
                // the value reaches 1.
                scope.translationY = (1f - animatable.value) * 8f
            }
            4 -> {
                val scope = target as GraphicsLayerScope
                // Here the raw value is the pixel offset, so for this kind and the `else` branch
                // the `Animatable` holds distances rather than a 0..1 fraction.
                scope.translationX = animatable.value
            }
            else -> {
                val scope = target as GraphicsLayerScope
                scope.translationY = animatable.value
            }
        }
    }
}
