/*
 * Launches the launcher activity and reads the laid-out style of its prompt text through the
 * semantics GetTextLayoutResult action. It compares font size, line height, weight and colour with
 * the DefaultThemeColors palettes. The night-qualified test checks that a dark system setting
 * selects the lightsOut palette.
 */
package app.ui.appearance

import ai.x.grok.AppScreen
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme2.DefaultThemeColors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppThemeTest {
    /** The laid-out style of the text [text] on the activity's screen. */
    private fun styleOf(activity: Activity, text: String): TextLayoutResult {
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) node
            else node.children.firstNotNullOfOrNull(::find)
        // The unmerged tree is searched, so the node found is the text itself, whose layout action
        // belongs to that text alone.
        val node = roots(activity.window.decorView).firstNotNullOf { find(it.semanticsOwner.unmergedRootSemanticsNode) }
        val results = ArrayList<TextLayoutResult>()
        // The action fills the list it is given; single() requires exactly one layout result.
        node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(results)
        return results.single()
    }

    /**
     * The palettes store colours as Long; toULong keeps the same bits for Color's ULong
     * constructor, including values with the top bit set.
     */
    private fun color(packed: Long) = Color(packed.toULong())

    @Test
    fun theLauncherActivityShowsItsTextInTheThemesBodyTypeAndColours() {
        val style = styleOf(AppScreen.launch(), "What can I help with?").layoutInput.style
        // The standard palette is read here so its colour can be compared with what the screen
        // drew.
        val light = DefaultThemeColors.standard.value
        // The standard (light) mode: the body style of the type scale, the palette's primary text.
        assertEquals(14.sp, style.fontSize)
        assertEquals(20.sp, style.lineHeight)
        assertEquals(FontWeight.Normal, style.fontWeight)
        assertEquals(color(light.primaryText), style.color)
        // Confirms that the palette being compared is the light one.
        assertEquals(true, light.isLight)
    }

    @Test
    @Config(qualifiers = "night")
    fun aDarkSystemThemeShowsTheLightsOutPalette() {
        val style = styleOf(AppScreen.launch(), "What can I help with?").layoutInput.style
        val lightsOut = DefaultThemeColors.lightsOut.value
        assertEquals(color(lightsOut.primaryText), style.color)
        // The colour is also pinned to a fixed literal, so a change to the palette itself fails
        // the test too.
        assertEquals(Color(0xFFD9D9D9), style.color)
        assertEquals(14.sp, style.fontSize)
    }
}
