/*
 * Renders three held composable lambdas in a column of a bare ComponentActivity and checks the
 * texts they put into the semantics tree. texts walks every Compose root under the decor view,
 * flattens the unmerged semantics tree and joins each node's Text values. The expected list is
 * three string resources read through getString, in the same order as the lambdas.
 */
package app.compose.lambdas

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ui.state.PlaceholderHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

@RunWith(RobolectricTestRunner::class)
class ProgressLambdaTest {
    private fun texts(activity: ComponentActivity): List<String> {
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        // The unmerged tree keeps each text on its own node, so three texts give three entries
        // rather than one merged value.
        return roots(activity.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
    }

    @Test
    fun theHeldLambdasShowTheirTitlesTheSecondKindItsOwn() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The composable singletons as the screens hand them on: keyed lambdas over Java bodies.
        activity.setContent {
            Column {
                // Each lambda is called with the current composer and 0 as its changed argument,
                // so it composes inline as a child of the column.
                LambdaHolder.primaryLambda.invoke(androidx.compose.runtime.currentComposer, 0)
                LambdaHolder.secondaryLambda.invoke(androidx.compose.runtime.currentComposer, 0)
                PlaceholderHolder.placeholderContent.invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
        // Idling the main looper lets the first composition and layout finish before the texts are
        // read.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf(2131820869, 2131820870, 2131820998).map(activity::getString), texts(activity))
    }
}
