/*
 * Renders PersonalityPicker for two personalities in a themed activity and checks what it shows
 * and what a tap hands back. A known id shows its own label in place of the given name, tags such
 * as 18+ and Shop appear, and clicking a chip passes that personality to the callback. The click
 * helper walks every Compose root under the window's decor view to find the node with both the
 * text and a click action, then invokes that action directly.
 */
package app.personality

import ai.x.grok.AppScreen
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import app.di.AppGraph
import app.ui.appearance.AppTheme
import app.voice.PersonalityId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PersonalityPickerTest {
    /** The voice screen's picker is the first commit's chips: labels by known id, tags, and the tap. */
    @Test
    fun theVoicePickerShowsTheChipsLabelsAndTagsAndHandsOnTheTappedOne() {
        val activity = AppScreen.start(ComponentActivity::class.java)
        val chosen = ArrayList<PersonalityId>()
        val personalities = listOf(
            PersonalityId("romantic", "Romance", selected = true, kids = false, searchEnabled = true, shoppingEnabled = false),
            PersonalityId("coach", "Coach", selected = false, kids = true, searchEnabled = false, shoppingEnabled = true),
        )
        activity.setContent { AppTheme { PersonalityPicker(personalities, { chosen += it }) } }
        // Reading texts before the second chip is on screen could miss labels, so the test waits
        // for it first.
        AppGraph.waitFor { "Coach" in AppScreen.texts(activity) }

        // A known id shows its label, not the default name; an unknown one its default name.
        val texts = AppScreen.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Romantic", "18+", "Coach", "Shop")))
        assertFalse("Romance" in texts)
        // 18+ appears exactly once, so only one of the two personalities carries that tag.
        assertEquals(1, texts.count { it == "18+" })

        click(activity, "Coach")
        assertEquals(listOf("coach"), chosen.map { it.id })
    }

    private fun click(activity: ComponentActivity, text: String) {
        // Depth-first search: a node matches only if one of its Text values equals the label
        // exactly and it has OnClick; otherwise the first matching descendant is returned.
        fun find(node: SemanticsNode): SemanticsNode? {
            val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            if (text in texts && node.config.getOrNull(SemanticsActions.OnClick) != null) return node
            return node.children.firstNotNullOfOrNull(::find)
        }
        // Collects every Compose root by recursing through view groups, since where the Compose
        // view sits under the decor view is not fixed here.
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        // firstNotNullOf throws if no root holds a clickable node with the text, which fails the
        // test.
        val node = roots(activity.window.decorView).firstNotNullOf { find(it.semanticsOwner.rootSemanticsNode) }
        // Invokes the semantics action directly instead of sending touch events; action!! fails if
        // the action has no handler.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        AppGraph.waitFor { true }
    }
}
