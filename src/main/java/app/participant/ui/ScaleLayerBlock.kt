/*
 * Reusable graphicsLayer block that applies the horizontal and vertical scale factors fixed at
 * construction.
 */
package app.participant.ui

import androidx.compose.ui.graphics.GraphicsLayerScope

class ScaleLayerBlock(
    private val scaleX: Float,
    private val scaleY: Float
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.scaleX = scaleX
        graphicsLayer.scaleY = scaleY
    }
}
