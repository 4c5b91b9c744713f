/*
 * Graphics-layer block that scales uniformly by the animatable's current value times factor. The
 * value must be a Number, or the cast throws.
 */
package app.participant.ui

import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsScaleLayer(
    val scaleSource: androidx.compose.animation.core.Animatable<*, *>,
    val factor: Float,
) : (GraphicsLayerScope) -> Unit {
    override operator fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        graphicsLayerScope.scaleX = (scaleSource.value as Number).toFloat() * factor
        graphicsLayerScope.scaleY = graphicsLayerScope.scaleX
    }
}
