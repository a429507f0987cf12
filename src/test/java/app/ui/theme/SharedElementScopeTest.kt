/*
 * Composes one box inside SharedTransitionLayout and AnimatedVisibility, wraps those two scopes in
 * SharedElementScope, and tags the box through Modifier.sharedElement with that wrapper.
 * onSizeChanged captures the box's laid-out size and whether its shared key found a match. Both
 * are read after the main looper has run composition and layout, and the test checks that the box
 * keeps its own size and that the key finds no match.
 */
package app.ui.theme

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

@OptIn(ExperimentalSharedTransitionApi::class)
@RunWith(RobolectricTestRunner::class)
class SharedElementScopeTest {
    @Test
    fun anElementTaggedThroughTheScopeIsLaidOutAtItsSizeAndSeeksItsMatch() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var size = IntSize.Zero
        var matched = true
        activity.setContent {
            SharedTransitionLayout {
                AnimatedVisibility(visible = true) {
                    val scope = SharedElementScope(this@SharedTransitionLayout, this)
                    val state = rememberSharedContentState("avatar")
                    // Forty pixels are converted to dp with the current density, so the expected
                    // IntSize(40, 40) holds whatever the test screen's density.
                    Box(Modifier.sharedElement(scope, state).size(with(androidx.compose.ui.platform.LocalDensity.current) { 40.toDp() })
                        .onSizeChanged { size = it; matched = state.isMatchFound })
                }
            }
        }
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(IntSize(40, 40), size)
        // Alone on screen, the element has no partner to move to.
        assertFalse(matched)
    }
}
