/*
 * Lays out a grid of composable cells. SubcomposeLayout composes the cells, and a
 * TableMeasurePolicy sizes them through Constraints packed as a Long. offsets turns column widths
 * and row heights into line positions, and the decoration layer is composed last from those lines.
 * maxWidth and measure are the bridge the Java policy uses to build packed constraints and to
 * measure a cell.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // Constraints' packed value, which the Java measure policy holds

package app.ui.table

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints

/** The table composable whose restart lambda is TableLayoutLambda (kind 0), and the cell measuring its Java policy calls. */
object TableComposables {
    /**
     * A table of [rows] of cells. Each cell is composed once; [measurePolicy] measures the rows
     * (ChartLayoutMeasure: every cell at its width limit, a column as wide as its widest cell, a
     * row as tall as its tallest). Columns and rows are laid out with [cellSpacing] px between
     * them: the result's offsets are the lines centred in that spacing (half of it before the
     * first), one more than there are columns or rows, and [drawDecorations] turns them into the
     * modifier of a layer drawn behind the cells (borders, header background).
     * [columns] and [flag] are taken as the restart lambda hands them on; the policy reads the
     * column count from the first row, and no caller shows what the flag changes.
     */
    @JvmStatic
    @Composable
    fun Table(
        columns: Int,
        rows: List<List<@Composable () -> Unit>>,
        flag: Boolean,
        drawDecorations: (TableLayoutResult) -> Modifier,
        cellSpacing: Float,
        measurePolicy: TableMeasurePolicy,
        modifier: Modifier,
    ) {
        // Subcomposition is needed because the decoration layer depends on the measured offsets,
        // so it can only be composed during measurement.
        SubcomposeLayout(modifier) { constraints ->
            val cells = ArrayList<List<Measurable>>()
            // Each cell is keyed by its (row, column) pair, which keeps its composition across
            // recompositions; single() relies on the Box emitting exactly one layout node.
            rows.forEachIndexed { r, row ->
                cells += ArrayList(row.mapIndexed { c, cell -> subcompose(r to c) { Box { cell() } }.single() })
            }
            val measurements = measurePolicy.measure(cells, constraints.value)
            val columnOffsets = offsets(measurements.columnWidths, cellSpacing)
            val rowOffsets = offsets(measurements.rowHeights, cellSpacing)
            // Half a spacing closes the last line, so the table is the sum of the sizes plus one
            // spacing per line. For example, widths 100 and 50 with spacing 8 give 174 px.
            val width = (columnOffsets.last() + cellSpacing / 2).toInt()
            val height = (rowOffsets.last() + cellSpacing / 2).toInt()
            val result = TableLayoutResult(rowOffsets, columnOffsets)
            // The "decorations" key differs from every cell's Pair key, and fixed constraints make
            // the layer exactly the table's size.
            val decorations = subcompose("decorations") { Box(drawDecorations(result)) }
                .map { it.measure(Constraints.fixed(width, height)) }
            layout(width, height) {
                // Placed before the cells, so the layer draws underneath them.
                decorations.forEach { it.place(0, 0) }
                // Each cell sits at its slot's top-left corner, half a spacing past its line. With
                // the widths above, column 1 starts at 112 + 4 = 116.
                measurements.rowPlaceables.forEachIndexed { r, row ->
                    (row as List<*>).forEachIndexed { c, cell ->
                        (cell as Placeable).place((columnOffsets[c] + cellSpacing / 2).toInt(), (rowOffsets[r] + cellSpacing / 2).toInt())
                    }
                }
            }
        }
    }

    /** The lines between [sizes] laid one after another with [spacing] between them. */
    private fun offsets(sizes: List<*>, spacing: Float): ArrayList<Float> {
        // Starts at half the spacing and adds each size plus one spacing. Widths [100, 50] with
        // spacing 8 give [4, 112, 170], and an empty list gives just [4]. Each size must be an
        // Int.
        val offsets = arrayListOf(spacing / 2)
        sizes.forEach { offsets += offsets.last() + (it as Int) + spacing }
        return offsets
    }

    /** Constraints at most [maxWidth] px wide, packed as the Java measure policy holds them. */
    @JvmStatic
    fun maxWidth(maxWidth: Int): Long = Constraints(maxWidth = maxWidth).value

    /** Measures [cell] under packed [constraints] (Java can't call Measurable.measure by its mangled name). */
    @JvmStatic
    fun measure(cell: Measurable, constraints: Long): Placeable = cell.measure(Constraints(constraints))
}
