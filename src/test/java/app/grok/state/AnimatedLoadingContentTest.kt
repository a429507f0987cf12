/*
 * Renders AnimatedLoadingContent in its idle state under the app's standard theme and checks the
 * text style the title is laid out with. The content sits inside AnimatedContent with the target
 * false, so it receives false. The main looper is idled so composition finishes first. The
 * "Recently deleted" node is then found in the unmerged semantics tree, and its layout result is
 * asked for the style actually applied.
 */
package app.grok.state

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.appearance.AppTheme
import app.ui.theme.ThemeMode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

@RunWith(RobolectricTestRunner::class)
class AnimatedLoadingContentTest {
    @Test
    fun theIdleTitleTakesTheThemesLabelStyleThroughTheOtherName() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The target state false is handed to the lambda as it, so the idle title is composed.
        activity.setContent { AppTheme(ThemeMode.STANDARD) { AnimatedContent(false) { AnimatedLoadingContent(it) } } }
        // Runs pending main-thread work so the composition exists before its semantics are read.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        // The node followed by all its descendants, depth-first.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        // single throws unless exactly one node across all roots has exactly this text.
        val node = roots(activity.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .single { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Recently deleted" }
        val results = ArrayList<TextLayoutResult>()
        // The action fills the list with the node's current layout result, which holds the style
        // that was applied.
        node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(results)
        // Material's label style under the app's theme (Material3's Text hands the colour on apart from the style).
        val style = results.single().layoutInput.style
        assertEquals(FontWeight.Medium, style.fontWeight)
        assertEquals(0.1.sp, style.letterSpacing)
    }
}
