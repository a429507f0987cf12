/*
 * Checks that StateChangeCoroutine moves a HorizontalPager to the requested page for each
 * PagesScrollAnimation kind: disabled, default and a custom tween. showPager composes a five-page
 * pager and keeps its state and the composition's coroutine scope in fields, so the tests can
 * launch page changes from outside the composition.
 */
package app.ui2

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.pages.PagesScrollAnimation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StateChangeCoroutineTest {
    private lateinit var pager: PagerState
    private lateinit var scope: CoroutineScope

    private fun showPager() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            pager = rememberPagerState { 5 }
            scope = rememberCoroutineScope()
            HorizontalPager(pager, Modifier.fillMaxSize()) { Box(Modifier.fillMaxSize()) }
        }
        idle()
    }

    /**
     * Sixty 16 ms steps advance the main looper through about 960 ms of frames, long enough for
     * the animated scrolls to end. The final idle runs whatever is still due.
     */
    private fun idle() {
        repeat(60) { ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS) }
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun eachKindOfPageRequestMovesThePagerToTheRequestedPage() {
        showPager()
        // Launching in the remembered scope gives the change the composition's frame clock, which
        // the looper steps in idle drive.
        scope.launch { StateChangeCoroutine(pager, PagesScrollAnimation.Disabled, 3).invoke(this) }
        idle()
        assertEquals(3, pager.currentPage)

        scope.launch { StateChangeCoroutine(pager, PagesScrollAnimation.Default, 1).invoke(this) }
        idle()
        assertEquals(1, pager.currentPage)

        scope.launch { StateChangeCoroutine(pager, PagesScrollAnimation.Custom(tween(50)), 4).invoke(this) }
        idle()
        assertEquals(4, pager.currentPage)
    }
}
