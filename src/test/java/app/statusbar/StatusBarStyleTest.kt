package app.statusbar

import androidx.activity.ComponentActivity
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatusBarStyleTest {
    /** START-6: the resume step of applyStatusBarStyle's effect (StatusBarOnly) and its pop on pause. */
    @Test
    fun aScreensBarStyleIsPushedOnResumeAndPoppedOnPause() {
        val activityController = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        try {
            val activity = activityController.get()
            val bars = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            val stack = SystemBarStack(false)
            val owner = OwnerId.random().value
            val effect = EffectLambda(LibraryViewModel.StatusBarOnly, stack, false, owner, activity, 0)

            val pop = effect(LifecycleResumePauseEffectScope(activity.lifecycle)) as LifecyclePauseOrDisposeEffectResult
            assertEquals(SystemBarsState(true, false, OwnerId(owner)), stack.stack.last())
            assertFalse(bars.isAppearanceLightStatusBars)
            assertTrue(bars.isAppearanceLightNavigationBars)

            pop.runPauseOrOnDisposeEffect()
            assertEquals(listOf(SystemBarsState(false)), stack.stack)
            assertTrue(bars.isAppearanceLightStatusBars)
        } finally {
            activityController.pause().stop().destroy()
        }
    }
}
