/*
 * Checks that the empty-list content, called as a composable entry point with a composer and a
 * mask, shows exactly one text. That text's string must come from the app's resources, and its
 * layout must use the style provided through TextComponent.LocalTextStyle. The activity is built
 * under Robolectric, the content is set, and the main looper is drained so composition and layout
 * run. Then every Compose view root's unmerged semantics tree is searched for text nodes.
 */
package app.compose.screens

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.feedback2.EmptyContentInvoker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

@RunWith(RobolectricTestRunner::class)
class TextComponentTest {
    /**
     * Gathers, depth first, the semantics nodes that carry a Text property; the unmerged tree is
     * used so the text node itself is returned rather than an ancestor that merges its children.
     */
    private fun texts(activity: ComponentActivity): List<SemanticsNode> {
        // A view that is itself a Compose root ends the descent, so roots nested inside it are not
        // searched.
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return roots(activity.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { it.config.getOrNull(SemanticsProperties.Text) != null }
    }

    @Test
    fun aJavaLambdaShowsItsStringThroughTheBridgeInTheSurroundingTextStyle() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The feedback sheet's empty-list content: Java, all Text parameters defaulted by its mask.
        activity.setContent {
            // 31sp differs from any default size, so the font-size check below passes only if this
            // provided style reached the text.
            CompositionLocalProvider(TextComponent.LocalTextStyle provides TextStyle(fontSize = 31.sp)) {
                EmptyContentInvoker.INSTANCE.invoke(currentComposer, 0)
            }
        }
        // Without draining the looper the composition may not have run yet, and single() below
        // would throw on an empty list.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()

        val node = texts(activity).single()
        assertEquals(activity.getString(2131820820), node.config[SemanticsProperties.Text].single().text)
        val layout = ArrayList<TextLayoutResult>()
        // The action appends the node's layout result to the list; its input style is the one the
        // text was actually laid out with.
        node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layout)
        assertEquals(31.sp, layout.single().layoutInput.style.fontSize)
    }
}
