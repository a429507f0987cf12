/*
 * Renders one markdown reply through EmptyInstance.INSTANCE.RichTextContent and checks what
 * reaches the semantics tree: a paragraph with a bold span and a link, the table's cell texts, one
 * drawn formula, and a link click that starts a view intent. Every unmerged semantics node of
 * every Compose root under the window is collected once and then searched by text, content
 * description and click action.
 */
package app.ui7

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.font.FontWeight
import app.ui.table.EmptyInstance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.GraphicsMode
import ru.noties.jlatexmath.JLatexMathInitProvider

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RichTextContentTest {
    @Test
    fun aReplyShowsBoldTextAClickableLinkATableAndAFormula() {
        // The platform creates the LaTeX library's provider (the manifest's) at the start; Robolectric doesn't.
        Robolectric.setupContentProvider(JLatexMathInitProvider::class.java)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        try {
            val activity = controller.get()
            // The reply holds a bold run, a link, a two-column table with one body row, and two
            // inline formulas, the second using a command the formula library does not know.
            val reply = "Some **bold** and [the docs](https://example.com/docs).\n\n| A | B |\n|---|---|\n| c1 | c2 |\n\nArea \\(\\pi r^2\\), not \\(\\nosuchcommand\\).\n"
            activity.setContent { EmptyInstance.INSTANCE.RichTextContent(reply, false, true, true, true) }
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            val nodes = roots(activity.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            val texts = nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }

            // Markdown markers are stripped from the paragraph text while the link's label stays.
            // The bold span is found by its font weight, and its offsets are checked against the
            // word.
            val paragraph = texts.single { it.text == "Some bold and the docs." }
            val bold = paragraph.spanStyles.single { it.item.fontWeight == FontWeight.Bold }
            assertEquals("bold", paragraph.text.substring(bold.start, bold.end))
            assertEquals(listOf("https://example.com/docs"), paragraph.getLinkAnnotations(0, paragraph.length).map { (it.item as LinkAnnotation.Url).url })
            // The table's cells, header first.
            assertEquals(listOf("A", "B", "c1", "c2"), texts.map(AnnotatedString::text).filter { it in setOf("A", "B", "c1", "c2") })

            // MD-8: a formula is drawn by the LaTeX library in the text; one it can't parse shows as written.
            val formulas = nodes.filter { it.config.getOrNull(SemanticsProperties.ContentDescription) != null }
            // Only the formula that parses gets a node with a content description, and that
            // description is its source text. The paragraph's own text still carries both formulas
            // as written.
            assertEquals(listOf(listOf("\\(\\pi r^2\\)")), formulas.map { it.config[SemanticsProperties.ContentDescription] })
            assertTrue(formulas.single().size.width > 0 && formulas.single().size.height > 0)
            assertTrue(texts.any { it.text == "Area \\(\\pi r^2\\), not \\(\\nosuchcommand\\)." })

            // Clicking the link opens its URL.
            nodes.single { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
            val opened = Shadows.shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals("https://example.com/docs", opened.dataString)
        } finally {
            // The activity is taken through pause, stop and destroy even when an assertion fails.
            controller.pause().stop().destroy()
        }
    }

    /**
     * Together with roots, collects every semantics node below each Compose root, depth first and
     * unmerged.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
