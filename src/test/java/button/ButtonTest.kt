/*
 * Renders Button inside AppTheme on a Robolectric activity and checks its label's font size, text
 * colour, click and disabled state. nodes() flattens the Compose semantics trees. button() then
 * finds the label's node, climbs to the nearest clickable ancestor and asks the label for its text
 * layout, whose style holds the resolved size and colour. The theme mode passed to show() picks
 * the colours.
 */
package button

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.sp
import app.ui.appearance.AppTheme
import app.ui.theme.LocalKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics mode lets Robolectric lay out and measure text, so the text layout result is
 * real.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ButtonTest {
    private fun show(mode: LocalKey, content: @androidx.compose.runtime.Composable () -> Unit): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Wraps the content in a Column inside the theme, so several buttons can be checked in one
        // activity.
        activity.setContent { AppTheme(mode) { Column { content() } } }
        // Idles the main looper so that composition and layout have run before the semantics are
        // read.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        return activity
    }

    private fun nodes(activity: ComponentActivity): List<SemanticsNode> {
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return roots(activity.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** The clickable button node around the text [label], and the laid-out label. */
    private fun button(activity: ComponentActivity, label: String): Pair<SemanticsNode, TextLayoutResult> {
        // Takes the first node whose text includes the label exactly.
        val text = nodes(activity).first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
        var button: SemanticsNode? = text
        // Climbs parent by parent until a node has a click action. If none has one, the !! below
        // throws.
        while (button != null && SemanticsActions.OnClick !in button.config) button = button.parent
        val results = ArrayList<TextLayoutResult>()
        // The action fills the list, and single() requires exactly one layout.
        text.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(results)
        return button!! to results.single()
    }

    @Test
    fun aButtonShowsItsLabelInItsSizeAndFiresItsClick() {
        var clicks = 0
        val activity = show(LocalKey.STANDARD) {
            Button(text = "Continue", size = LargeButtonSize(), onClick = { clicks++ })
            // Disabled and given the small size, so both the disabled state and the smaller font
            // can be checked. Its click would add 10 to the count.
            Button(text = "Later", style = SecondaryTextStyle.INSTANCE, size = SmallButtonSize(), enabled = false, onClick = { clicks += 10 })
        }
        val (button, label) = button(activity, "Continue")
        // The large size takes the body style's font size (14 sp on a phone).
        assertEquals(14.sp, label.layoutInput.style.fontSize)
        // Invoking the click action runs onClick just as a tap would.
        button.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, clicks)
        // A disabled button offers no click; the small size takes subtext1's size.
        val (disabled, small) = button(activity, "Later")
        // The disabled button's node carries the Disabled property.
        assertTrue(SemanticsProperties.Disabled in disabled.config)
        assertEquals(13.sp, small.layoutInput.style.fontSize)
    }

    @Test
    fun theStyleColoursFollowTheThemeMode() {
        // The primary filled style: white text on black in the light mode, black on off-white in the dark ones.
        val light = button(show(LocalKey.STANDARD) { Button(text = "Go", onClick = {}) }, "Go").second
        assertEquals(Color.White, light.layoutInput.style.color)
        // The same button in the LIGHTS_OUT mode gets the dark-mode colour.
        val dark = button(show(LocalKey.LIGHTS_OUT) { Button(text = "Go", onClick = {}) }, "Go").second
        assertEquals(Color.Black, dark.layoutInput.style.color)
        // A disabled button without colours of its own fades its enabled content colour.
        val faded = button(show(LocalKey.STANDARD) { Button(text = "No", enabled = false, onClick = {}) }, "No").second
        // The enabled colour at 38% alpha.
        assertEquals(Color.White.copy(alpha = 0.38f), faded.layoutInput.style.color)
    }
}
