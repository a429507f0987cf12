/*
 * Measures each child against the incoming constraints and packs them left to right into lines,
 * wrapping when the next child would pass o4.b_2.i(l). The running totals live in holders shared
 * with flushLine, which closes a line, records its cross size and offset, and resets the per-line
 * totals. The result uses the widest line and the summed line heights, never less than o4.b_2.k(l)
 * and o4.b_2.j(l). Lines and offsets then go to f_2.
 */
package app.compose.screens

import java.util.ArrayList
import kotlin.jvm.internal.v_2

class FlowRowMeasurePolicy(
    val itemSpacing: Float,
    val lineSpacing: Float,
) : O3.j0_2 {
    override fun b(scope: O3.l0_2, list: List<Any?>, l: Long): O3.k0_2 {
        val lines = ArrayList<Any?>()
        val lineCrossAxisSizes = ArrayList<Int>()
        val linePositions = ArrayList<Int>()
        val mainAxisSpace = v_2()
        val crossAxisSpace = v_2()
        val currentLine = ArrayList<Any?>()
        val currentMainAxisSize = v_2()
        val currentCrossAxisSize = v_2()

        val size = list.size
        var index = 0

        while (index < size) {
            val placeable = (list[index] as O3.i0_2).v(l)
            // The check runs only on a non-empty line, so a child wider than the limit still
            // starts its own line. With a limit of 100, spacing 8 and widths 40, 40, 30:
            // 8+40+40=88 fits, then 8+88+30=126 wraps the third. A sum exactly at the limit stays
            // on the line.
            if (currentLine.isNotEmpty()) {
                // Start a new line when the item no longer fits
                if (scope.H0(itemSpacing) + currentMainAxisSize.x + placeable.x > o4.b_2.i(l)) {
                    flushLine(
                        lines,
                        crossAxisSpace,
                        scope,
                        lineSpacing,
                        currentLine,
                        lineCrossAxisSizes,
                        currentCrossAxisSize,
                        linePositions,
                        mainAxisSpace,
                        currentMainAxisSize
                    )
                }
            }
            if (currentLine.isNotEmpty()) {
                currentMainAxisSize.x = scope.H0(itemSpacing) + currentMainAxisSize.x
            }
            currentLine.add(placeable)
            currentMainAxisSize.x += placeable.x
            currentCrossAxisSize.x = Math.max(currentCrossAxisSize.x, placeable.Y)
            ++index
        }
        if (currentLine.isNotEmpty()) {
            flushLine(
                lines,
                crossAxisSpace,
                scope,
                lineSpacing,
                currentLine,
                lineCrossAxisSizes,
                currentCrossAxisSize,
                linePositions,
                mainAxisSpace,
                currentMainAxisSize
            )
        }

        val width = Math.max(
            mainAxisSpace.x,
            o4.b_2.k(l)
        )

        val height = Math.max(
            crossAxisSpace.x,
            o4.b_2.j(l)
        )

        return scope.G(width, height, Ve.D_2.x, f_2(lines, scope, itemSpacing, width, linePositions))
    }

    companion object {
        @JvmStatic
        fun flushLine(
            lines: ArrayList<Any?>,
            crossAxisSpace: v_2,
            scope: O3.l0_2,
            lineSpacing: Float,
            currentLine: ArrayList<Any?>,
            lineCrossAxisSizes: ArrayList<Int>,
            currentCrossAxisSize: v_2,
            linePositions: ArrayList<Int>,
            mainAxisSpace: v_2,
            currentMainAxisSize: v_2,
        ) {
            // Spacing goes before every line but the first. Line heights 20 and 30 with spacing 4
            // get offsets 0 and 24 and a total of 54.
            if (lines.isNotEmpty()) {
                crossAxisSpace.x = scope.H0(lineSpacing) + crossAxisSpace.x
            }
            // Lines are inserted at the front, so lines holds the newest line first while
            // lineCrossAxisSizes and linePositions hold the oldest first.
            lines.add(0, Ve.u_2.r1(currentLine))
            lineCrossAxisSizes.add(currentCrossAxisSize.x)
            linePositions.add(crossAxisSpace.x)

            crossAxisSpace.x += currentCrossAxisSize.x

            mainAxisSpace.x = Math.max(mainAxisSpace.x, currentMainAxisSize.x)
            currentLine.clear()
            currentMainAxisSize.x = 0

            currentCrossAxisSize.x = 0
        }
    }
}
