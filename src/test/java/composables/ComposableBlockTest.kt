/*
 * Runs Compose content inside a Robolectric ComponentActivity and reads back the text it shows
 * through the semantics tree. texts walks the window's views to each Compose root and flattens its
 * unmerged semantics nodes. idle drains the main looper, so composition and any recomposition
 * happen before a test reads texts. One test composes the shared ContentHolder content. The other
 * checks that ComposableBlocks.remember hands back the same block across a recomposition while
 * that block runs the newest body.
 */
package composables

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.feedback2.ContentHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

@RunWith(RobolectricTestRunner::class)
class ComposableBlockTest {
    /**
     * Gives each node's text when it carries one; a node whose text list is present but empty, or
     * holds more than one entry, makes single() throw.
     */
    private fun texts(activity: ComponentActivity): List<String> {
        // Depth-first search for Compose hosts under a view; a view that is a ViewRootForTest is
        // returned without looking inside it.
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        // Unmerged roots keep each Text as its own node, so a label is not joined with the text of
        // its siblings.
        return roots(activity.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.single()?.text }
    }

    /**
     * Runs all queued main-looper work, which is where the first composition and any recomposition
     * scheduled by a state write actually happen.
     */
    private fun idle() = Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()

    @Test
    fun theFeedbackSheetsSharedEmptyContentComposesItsText() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The shared content lambda is invoked directly with the current composer and 0 as its int
        // argument.
        activity.setContent { ContentHolder.content.invoke(currentComposer, 0) }
        idle()

        // The shared content must show exactly one text, equal to the string resource with this
        // id.
        assertEquals(listOf(activity.getString(2131820820)), texts(activity))
    }

    @Test
    fun aRememberedBlockStaysOneObjectAndComposesItsLatestBody() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val label = mutableStateOf("first")
        val seen = ArrayList<ComposableBlock>()
        activity.setContent {
            val current = label.value
            val body: @Composable () -> Unit = { Text(current) }
            // Key 1 stays fixed while the body is a new lambda on every composition, because it
            // captures the label read above.
            val block = ComposableBlocks.remember(1, body, currentComposer)
            seen += block
            block.invoke(currentComposer, 0)
        }
        idle()
        // Writing the state invalidates the setContent body; the following idle lets the
        // recomposition run.
        label.value = "second"
        idle()

        assertEquals(listOf("second"), texts(activity))
        // Two compositions are recorded, the first and the one after the write, and both got the
        // same block object, yet the shown text is the second body's.
        assertSame(seen.first(), seen.last())
        assertEquals(2, seen.size)
    }
}
