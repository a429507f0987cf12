/*
 * Launches the start activity and builds a SystemBarStack and a resume-pause scope on the
 * activity's lifecycle. It then invokes the resume step directly for two styles under different
 * owners. After each push it reads the window's light-bar flags through the insets controller. It
 * also checks that a pause pops an entry only when the pausing owner is on top, and that the entry
 * beneath is then applied again.
 */
package app.statusbar

import ai.x.grok.AppScreen
import androidx.activity.ComponentActivity
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// START-6, on the start's activity: the resume step StatusBarKt.applyStatusBarStyle hands LifecycleResumeEffect (EffectLambda body 0).
@RunWith(RobolectricTestRunner::class)
class StatusBarStyleTest {
    @Test
    fun eachScreenPushesItsBarStyleOnResumeAndOnlyTheTopOwnerPopsIt() {
        run {
            // The activity the start shows (GrokActivity), its window's bars.
            val activity = AppScreen.launch() as ComponentActivity
            // The controller reports the window's current light-bar flags, which are the visible
            // result of each push and pop.
            val bars = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            // The new stack holds only the transient owner's entry, as the first element of the
            // list asserted below shows.
            val stack = SystemBarStack(false)
            val scope = LifecycleResumePauseEffectScope(activity.lifecycle)
            // Builds the effect for one style and owner and runs its resume step; the returned
            // result is the pause handle.
            fun resume(style: LibraryViewModel, owner: String) =
                EffectLambda(style, stack, false, owner, activity, 0).invoke(scope) as LifecyclePauseOrDisposeEffectResult

            val statusOnly = resume(LibraryViewModel.StatusBarOnly, "status-only")
            assertFalse(bars.isAppearanceLightStatusBars)
            assertTrue(bars.isAppearanceLightNavigationBars) // keeps the light navigation bar of the theme's entry
            val both = resume(LibraryViewModel.StatusBarAndNavigationBar, "both")
            assertFalse(bars.isAppearanceLightNavigationBars)
            // Each resume pushes one entry onto the transient base, in call order.
            assertEquals(listOf("TransientOwnerId", "status-only", "both"), stack.stack.map { it.ownerId.value })

            statusOnly.runPauseOrOnDisposeEffect() // not on top: nothing is popped
            assertEquals(3, stack.stack.size)
            // Pausing the top owner pops its entry and applies the status-only entry again, so the
            // navigation bar returns to light.
            both.runPauseOrOnDisposeEffect()
            assertEquals(listOf("TransientOwnerId", "status-only"), stack.stack.map { it.ownerId.value })
            assertFalse(bars.isAppearanceLightStatusBars)
            assertTrue(bars.isAppearanceLightNavigationBars)
        }
    }
}
