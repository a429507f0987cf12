/*
 * Lays out a two-by-two table under Robolectric and checks the line positions the table reports
 * through its callback and where each cell lands on screen. positions walks the window's view tree
 * for every Compose root, flattens each unmerged semantics tree, and maps each test tag to the
 * top-left of its bounds in the root. cell makes a fixed-size tagged box.
 */
package app.ui.table

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

@RunWith(RobolectricTestRunner::class)
class TableComposablesTest {
    private fun positions(activity: ComponentActivity): Map<String, Offset> {
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return roots(activity.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .mapNotNull { node -> node.config.getOrNull(SemanticsProperties.TestTag)?.let { it to node.boundsInRoot.topLeft } }.toMap()
    }

    private fun cell(tag: String, width: Int, height: Int): @Composable () -> Unit =
        { Box(Modifier.size(width.dp, height.dp).testTag(tag)) }

    @Test
    fun theChartPolicyLaysCellsInColumnsOfTheWidestCellAndRowsOfTheTallest() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var layout: TableLayoutResult? = null
        val rows = listOf(listOf(cell("a", 30, 10), cell("b", 5, 20)), listOf(cell("c", 50, 15), cell("d", 8, 5)))
        activity.setContent {
            // The callback stores the reported TableLayoutResult and hands back a plain Modifier.
            // The 4f is the gap between cells, as the expected offsets show.
            TableComposables.Table(2, rows, false, { layout = it; Modifier }, 4f, ChartLayoutMeasure(1000), Modifier)
        }
        // Running the main looper's pending tasks lets composition and layout finish before
        // anything is read.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        // Columns 50 and 10 wide (8 raised to the least width), rows 20 and 15 tall, 4 px apart.
        assertEquals(TableLayoutResult(arrayListOf(2f, 26f, 45f), arrayListOf(2f, 56f, 70f)), layout)
        // Worked through: b starts at 4 + 50 + 4 = 58 across, and c at 4 + 20 + 4 = 28 down, so
        // here one dp is one pixel. Each reported line sits half a gap outside a cell. The rows
        // give lines at 2, 26 (4+20+2) and 45 (28+15+2), and the columns give lines at 2, 56
        // (4+50+2) and 70 (58+10+2).
        assertEquals(mapOf("a" to Offset(4f, 4f), "b" to Offset(58f, 4f), "c" to Offset(4f, 28f), "d" to Offset(58f, 28f)), positions(activity))
    }
}
