package app.conversation

import J2.P0_2
import J2.W0_2
import com.google.android.gms.internal.measurement.M1_2

object SelectionDrawing {
    /**
     * Draws the path covering [range] once it is mapped through [offsetMapping]; an empty range draws nothing.
     */
    @JvmStatic
    fun drawSelectionRange(canvas: x3.v_2, range: Long, offsetMapping: g4.w_2, layoutResult: b4.h0_2, paint: x3.h_2) {
        val start = offsetMapping.o(b4.m0_2.g(range))
        val end = offsetMapping.o(b4.m0_2.f(range))
        // A collapsed range, where start equals end after mapping, draws nothing.
        if (start != end) {
            canvas.o(layoutResult.i(start, end), paint)
        }
    }

    /**
     * Reports the cursor's bounds in root coordinates to [session] while it is still the active one.
     */
    @JvmStatic
    fun updateCursorRect(
        value: g4.F_2,
        delegate: P0_2,
        layoutResult: b4.h0_2,
        coordinates: O3.M_2,
        session: g4.L_2,
        hasFocus: Boolean,
        offsetMapping: g4.w_2,
    ) {
        // Without focus, nothing is reported.
        if (!hasFocus) {
            return
        }
        var offset = offsetMapping.o(b4.m0_2.f(value.b))
        val bounds: w3.g_2
        // When the offset is at or past the end of the text, the box of the previous character is
        // used instead.
        if (offset < layoutResult.a.a.Y.length) {
            bounds = layoutResult.b(offset)
        } else if (offset != 0) {
            offset--
            bounds = layoutResult.b(offset)
        } else {
            // Empty text: a one pixel wide box as tall as the default line.
            val size = W0_2.b(delegate.b, delegate.g, delegate.h)
            // The low 32 bits of the packed size give the line height.
            bounds = w3.g_2(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
        }
        val left = bounds.a
        val top = bounds.b
        val position = coordinates.S((left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL))
        val x = Float.fromBits((position shr 32).toInt())
        val y = Float.fromBits((position and 0xffffffffL).toInt())
        // The root position is repacked with x in the high half and y in the low half, masked so
        // y's sign bits cannot spill into x.
        val rootPosition = (y.toRawBits().toLong() and 0xffffffffL) or (x.toRawBits().toLong() shl 32)
        val width = bounds.c - left
        val height = bounds.d - top
        val rect = M1_2.k(rootPosition, (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL))
        // The rectangle is sent only if this session is still the stored one. A replaced session
        // is ignored.
        if ((session.a.b.get() as g4.L_2?) == session) {
            session.b.h(rect)
        }
    }
}
