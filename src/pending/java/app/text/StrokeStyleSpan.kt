/*
 * A text span that draws its characters filled or outlined according to a PaintStyle. Being an
 * UpdateAppearance span, it changes only how text is painted, not its layout. The fill style
 * switches the paint to FILL. A stroke style sets STROKE with its width, miter, join and cap. Any
 * other style leaves the paint unchanged.
 */
package app.text

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import app.drawing.FillPaintStyle
import app.drawing.PaintStyle
import app.drawing.StrokePaintStyle
import app.graphics.ColorFactory

class StrokeStyleSpan(val style: PaintStyle) : CharacterStyle(), UpdateAppearance {

  override fun updateDrawState(paint: TextPaint?) {
    if (paint == null) return
    val fill = FillPaintStyle
    val current = style
    // The fill style is matched by equality with the shared FillPaintStyle object, not by type.
    if (current == fill) {
      paint.style = Paint.Style.FILL
    } else if (current is StrokePaintStyle) {
      paint.style = Paint.Style.STROKE
      val h = current
      paint.strokeWidth = h.width
      paint.strokeMiter = h.miter
      // Join codes 0, 1 and 2 map to MITER, ROUND and BEVEL; any other code falls back to MITER.
      paint.strokeJoin = when {
        ColorFactory.joinEquals(h.join, 0) -> Paint.Join.MITER
        ColorFactory.joinEquals(h.join, 1) -> Paint.Join.ROUND
        ColorFactory.joinEquals(h.join, 2) -> Paint.Join.BEVEL
        else -> Paint.Join.MITER
      }
      // Cap codes 0, 1 and 2 map to BUTT, ROUND and SQUARE; any other code falls back to BUTT.
      paint.strokeCap = when {
        ColorFactory.capEquals(h.cap, 0) -> Paint.Cap.BUTT
        ColorFactory.capEquals(h.cap, 1) -> Paint.Cap.ROUND
        ColorFactory.capEquals(h.cap, 2) -> Paint.Cap.SQUARE
        else -> Paint.Cap.BUTT
      }
      // Clears any path effect left on the shared paint, so the outline is drawn solid.
      paint.pathEffect = null
    }
  }
}
