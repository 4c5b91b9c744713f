package app.participant.ui

import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsScaleLayer(
    val scaleSource: o.c_2<*, *>,
    val factor: Float,
) : (GraphicsLayerScope) -> Unit {
    override operator fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        // The source value is read as a Number, so it must hold a numeric value or the cast
        // throws.
        graphicsLayerScope.p((scaleSource.d() as Number).toFloat() * factor)
    }
}
