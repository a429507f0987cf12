/*
 * Mounts a FocusZoomNode through a minimal modifier element inside a Compose activity. The node
 * writes the field's layout bounds into info, flips focused, and reports through onZoom the offset
 * it applies. On focus, the reported offset moves the corner field back inside its parent; once
 * focus leaves, the offset returns to zero. Robolectric's paused main looper is idled for virtual
 * seconds so any time-based change can complete.
 */
package app.otp.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.IntOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FocusZoomNodeTest {
    private class Zoom(
        val focused: MutableState<Boolean>,
        val info: MutableState<LayoutInfo?>,
        val onZoom: (Float, Float) -> Unit,
    ) : ModifierNodeElement<FocusZoomNode>() {
        /**
         * Per the arithmetic in the assertion below, 3f is the zoom that gets limited and 16f the
         * padding kept on each side of the parent.
         */
        override fun create() = FocusZoomNode(0.9f, 3f, focused, 16f, info, onZoom)
        /**
         * update does nothing, so the node keeps the states and callback it was created with.
         */
        override fun update(node: FocusZoomNode) {}
        /**
         * Identity equality makes a Zoom built on recomposition unequal to the previous one, so
         * Compose replaces the node instead of calling update.
         */
        override fun equals(other: Any?) = other === this
        override fun hashCode() = System.identityHashCode(this)
    }

    @Test fun aFocusedFieldZoomsInsideThePaddedParentAndReturnsWhenFocusLeaves() {
        val focused = mutableStateOf(false)
        val info = mutableStateOf<LayoutInfo?>(null)
        val offsets = ArrayList<Pair<Float, Float>>()
        val requester = FocusRequester()
        lateinit var focusManager: FocusManager
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            focusManager = LocalFocusManager.current
            // A 96 px field in the bottom-right corner of a 272 px parent.
            val px = with(LocalDensity.current) { 1f.toDp() }
            // Sizes are multiples of one pixel's dp value, so the layout is in exact pixels at any
            // density, matching the pixel offset 176.
            Box(Modifier.size(px * 272)) {
                Box(
                    Modifier.offset { IntOffset(176, 176) }.size(px * 96)
                        .then(Zoom(focused, info, { x, y -> offsets += x to y }))
                        .focusRequester(requester).focusable()
                )
            }
        }
        val looper = Shadows.shadowOf(Looper.getMainLooper())
        // Idling runs the first layout pass, so info is filled before it is read.
        looper.idle()
        assertEquals(176f, info.value!!.viewBounds.left)

        requester.requestFocus()
        // Three virtual seconds let the zoom reach its end, so last() is the settled offset rather
        // than an intermediate one.
        looper.idleFor(Duration.ofSeconds(3))
        assertTrue(focused.value)
        // The zoom is limited to 2.5x (not 3x) so the field fits into the parent less 16 px each
        // side: 240 px around its centre (224) would end at 344, past 256, so it moves back by 88.
        assertEquals(-88f to -88f, offsets.last())

        // Focus is dropped through the focus manager captured during composition, since the
        // requester can only ask for focus.
        focusManager.clearFocus()
        looper.idleFor(Duration.ofSeconds(3))
        assertFalse(focused.value)
        // The offset goes back to exactly zero, so the zoom is fully undone rather than merely
        // stopped.
        assertEquals(0f to 0f, offsets.last())
    }
}
