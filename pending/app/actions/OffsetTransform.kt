/*
 * OffsetTransform is a callable whose kind chooses between offsetting a packed position and
 * drawing an edge line in a DrawingScope. Packed values keep an x float in the high 32 bits and a
 * y float in the low 32. Kind 0 ignores the receiver and returns a shifted copy of origin. Kind 1
 * draws a horizontal line across the full width, and every other kind draws a vertical line down
 * the full height, each half a stroke in from its edge. In both drawing kinds delta is the stroke
 * size converted to pixels, and origin is passed through to drawLine.
 */
package app.actions

import app.drawing.DrawingScope
import app.unit.OffsetValue

class OffsetTransform(val delta: Float, val kind: Int, val origin: Long) : (Any?) -> Any? {

    /**
     * Builds the kind 0 transform, which shifts the packed origin.
     */
    constructor(delta: Float, origin: Long) : this(delta, 0, origin)

    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                // Shift both halves of the packed origin by delta, truncated to whole units.
                val offsetValue = origin
                // Each half is unpacked as a float, reduced by delta and truncated: origin (10.7,
                // 5.2) with delta 0.5 gives 10 and 4. The result packs these as integers, not as
                // float bits.
                val offsetLeftLong = ((java.lang.Float.intBitsToFloat((offsetValue shr 32).toInt()) - delta).toInt().toLong() shl 32) or
                        ((java.lang.Float.intBitsToFloat((offsetValue and 0xFFFFFFFF).toInt()) - delta).toInt().toLong() and 0xFFFFFFFF)

                return OffsetValue(offsetLeftLong)
            }
            1 -> {
                val drawScopeP5 = receiver as DrawingScope
                val scaleVal = delta
                val strokeWidthDp = drawScopeP5.toPx(scaleVal)
                val wPx = drawScopeP5.toPx(scaleVal)
                // The line runs from (0, stroke/2) to (width, stroke/2), so a 4 px stroke sits at
                // y = 2 along the top.
                val topLeftOffset = (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(wPx / 2.0f).toLong() and 0xFFFFFFFF)
                val width = java.lang.Float.intBitsToFloat((drawScopeP5.size() shr 32).toInt())
                val wPx2 = drawScopeP5.toPx(scaleVal)
                val sizeLong = (java.lang.Float.floatToRawIntBits(width).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(wPx2 / 2.0f).toLong() and 0xFFFFFFFF)
                DrawingScope.drawLine(drawScopeP5, origin, topLeftOffset, sizeLong, strokeWidthDp, 0, 0, 496)
                return Unit
            }
            else -> {
                val drawScopeP5 = receiver as DrawingScope
                val scaleVal = delta
                val outlineStrokeWidthDp = drawScopeP5.toPx(scaleVal)
                val wPx = drawScopeP5.toPx(scaleVal)
                // The line runs from (stroke/2, 0) to (stroke/2, height), placing it half a stroke
                // in from the left edge.
                val topLeftOffset = (java.lang.Float.floatToRawIntBits(wPx / 2.0f).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(0.0f).toLong() and 0xFFFFFFFF)

                val wPx2 = drawScopeP5.toPx(scaleVal)
                val heightFloat = java.lang.Float.intBitsToFloat((drawScopeP5.size() and 0xFFFFFFFF).toInt())
                val sizeLong = (java.lang.Float.floatToRawIntBits(wPx2 / 2.0f).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(heightFloat).toLong() and 0xFFFFFFFF)

                DrawingScope.drawLine(drawScopeP5, origin, topLeftOffset, sizeLong, outlineStrokeWidthDp, 0, 0, 496)
                return Unit
            }
        }
    }
}
