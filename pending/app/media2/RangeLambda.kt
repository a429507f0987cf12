/*
 * Runs one of two callbacks, chosen by mode. Mode 0 clamps startIndex and endIndex into the range
 * that target maps the whole buffer text onto, maps the clamped pair back through target.a, and
 * passes the result to the buffer. Any other mode passes target to z0_2.l with both indices
 * halved.
 */
package app.media2

import J8.h_2
import O3.A0_2
import O3.z0_2
import S2.d_2
import b4.m0_2

class RangeLambda(
    val target: Any?,
    val startIndex: Int,
    val endIndex: Int,
    val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val buffer = p1 as d_2
                // Packs 0 up to the buffer's text length, so the clamping bounds cover the full
                // text after mapping.
                val packTextRange = h_2.k(0, buffer.Y.length)

                target as RegenerateActionEvent
                val packTextRange2 = target.b(packTextRange)

                // Clamp the requested start and end into the mapped range.
                val rangeMin = m0_2.g(packTextRange2)
                val rangeMax = m0_2.f(packTextRange2)
                val start = startIndex
                val coercedStart = if (start < rangeMin) rangeMin else start
                // For example, with a mapped range of 2..10, a startIndex of 12 gives finalStart
                // 10 and a startIndex of 1 gives 2.
                val finalStart = if (coercedStart > rangeMax) rangeMax else coercedStart

                val rangeMin2 = m0_2.g(packTextRange2)
                val rangeMax2 = m0_2.f(packTextRange2)
                val end = endIndex
                val coercedEnd = if (end < rangeMin2) rangeMin2 else end
                val finalEnd = if (coercedEnd > rangeMax2) rangeMax2 else coercedEnd

                val packed = h_2.k(finalStart, finalEnd)
                val lastVersion = target.a(packed)
                buffer.f(lastVersion)
                return Unit
            }
            else -> {
                val scope = p1 as z0_2
                val placeable = target as A0_2
                // Integer division truncates toward zero, so 7 becomes 3 and -7 becomes -3.
                val arg2Div2 = startIndex / 2
                val arg3Div2 = endIndex / 2
                z0_2.l(scope, placeable, arg2Div2, arg3Div2)
                return Unit
            }
        }
    }
}
