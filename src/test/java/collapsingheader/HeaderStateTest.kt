/*
 * Tests HeaderState, a header height kept between a minimum and a maximum.
 * HeaderNestedScrollConnection feeds it nested scroll and fling deltas: an upward drag collapses
 * the header before the list scrolls, and a downward drag expands it only after the list has used
 * its share. It also checks that new bounds keep a pinned header pinned, that inverted bounds are
 * logged and ignored, and that HeaderStateSaver restores the height, the bounds and whether the
 * header can scroll.
 */
package collapsingheader

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.runBlocking
import logging.LogException
import logging.LogLevel
import logging.Logger
import logging.LoggerRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class HeaderStateTest {
    /**
     * Removes the logger that one test registers, so it can't catch errors in later tests.
     */
    @After fun clear() = LoggerRegistry.loggers.clear()

    /**
     * The bounds are 56 to 200 px; the starting height is 200 unless a test says otherwise.
     */
    private fun header(height: Int = 200, scrollable: Boolean = true) =
        HeaderState(height, scrollable).apply { setConstraints(56, 200) }

    @Test fun scrollingTheListUpCollapsesTheHeaderDownToItsMinimumAndHandsOnTheRest() {
        val state = header()
        // NoFling hands back the whole velocity, so only drags move the header in this test.
        val connection = HeaderNestedScrollConnection(state, NoFling)
        // An upward drag of 100 px is taken by the header before the list scrolls.
        assertEquals(Offset(0f, -100f), connection.onPreScroll(Offset(0f, -100f), NestedScrollSource.UserInput))
        // 200 − 100 leaves the header at 100 px.
        assertEquals(100, state.heightState.intValue)
        // Only 44 px are left to collapse; the other 56 pass on to the list.
        assertEquals(Offset(0f, -44f), connection.onPreScroll(Offset(0f, -100f), NestedScrollSource.UserInput))
        assertEquals(56, state.heightState.intValue)
        // A downward drag reaches the header only after the list has used what it could.
        assertEquals(Offset.Zero, connection.onPreScroll(Offset(0f, 30f), NestedScrollSource.UserInput))
        assertEquals(Offset(0f, 30f), connection.onPostScroll(Offset.Zero, Offset(0f, 30f), NestedScrollSource.UserInput))
        // The 30 px left over after the list expand the header: 56 + 30 = 86.
        assertEquals(86, state.heightState.intValue)
    }

    @Test fun subPixelDeltasAccumulateAndAHeaderThatCannotScrollTakesNothing() {
        val state = header(height = 100)
        state.dispatchRawDelta(-10.7f)
        // After −10.7 px the height reads 89.
        assertEquals(89, state.heightState.intValue)
        state.dispatchRawDelta(-0.6f)
        // The extra −0.6 px leaves the reading at 89 rather than dropping a whole pixel.
        assertEquals(89, state.heightState.intValue)
        val fixed = header(scrollable = false)
        // A header that can't scroll consumes 0 and keeps its height.
        assertEquals(0f, fixed.dispatchRawDelta(-50f))
        assertEquals(200, fixed.heightState.intValue)
    }

    @Test fun collapseAndFlingReachTheBoundsAndReturnWhatIsLeft() = runBlocking {
        val state = header()
        state.collapse()
        // collapse() goes straight to the minimum.
        assertEquals(56, state.heightState.intValue)
        // This fling scrolls by a tenth of the velocity and returns half of it as the velocity
        // left.
        val fling = object : FlingBehavior {
            override suspend fun ScrollScope.performFling(initialVelocity: Float): Float {
                scrollBy(initialVelocity / 10)
                return initialVelocity / 2
            }
        }
        // A downward fling of 3000 px/s expands the header by 300 px, stopped at 200; half is handed back.
        val consumed = HeaderNestedScrollConnection(state, fling).onPostFling(Velocity.Zero, Velocity(0f, 3000f))
        assertEquals(200, state.heightState.intValue)
        assertEquals(Velocity(0f, 1500f), consumed)
    }

    /**
     * A header at its minimum follows the new minimum: 56 becomes 64.
     */
    @Test fun newBoundsKeepAPinnedHeaderPinnedAndClampTheRest() {
        val collapsed = header().apply { setConstraints(56, 200) }
        runBlocking { collapsed.collapse() }
        collapsed.setConstraints(64, 300)
        assertEquals(64, collapsed.heightState.intValue)
        val expanded = header()
        expanded.setConstraints(56, 180)
        // A header at its maximum follows the new maximum, down to 180.
        assertEquals(180, expanded.heightState.intValue)
        val between = header(height = 120)
        between.setConstraints(130, 250)
        // A height between the bounds is clamped: 120 is below the new minimum, so it becomes 130.
        assertEquals(130, between.heightState.intValue)
    }

    @Test fun invertedBoundsAreLoggedAsAnErrorAndIgnored() {
        val errors = ArrayList<String?>()
        // Records each error's flowName, the first argument of error(); the message arrives there.
        LoggerRegistry.loggers["test"] = object : Logger {
            override val level = LogLevel.Debug
            override fun debug(flowName: String?, text: String) {}
            override fun info(tag: String?, message: String, throwable: Exception?) {}
            override fun warn(tag: String?, throwable: IllegalArgumentException?, message: String?) {}
            override fun error(flowName: String?, throwable: LogException?, text: String?) { errors += flowName }
            override fun flush(message: String) {}
        }
        val state = header(height = 150)
        state.setConstraints(300, 100)
        assertEquals(listOf<String?>("CollapsingHeaderState - setConstraints: minHeight > maxHeight"), errors)
        // The inverted bounds are ignored, so the old bounds and the height stay as they were.
        assertEquals(56, state.minHeight())
        assertEquals(200, state.maxHeight())
        assertEquals(150, state.heightState.intValue)
    }

    @Test fun theSaverRestoresHeightBoundsAndScrollability() {
        val state = header(height = 120, scrollable = false)
        // A SaverScope that accepts every value, so save() returns what it builds without any
        // check.
        val saved = with(HeaderStateSaver) { androidx.compose.runtime.saveable.SaverScope { true }.save(state) }!!
        val restored = HeaderStateSaver.restore(saved)!!
        assertEquals(listOf(120, 56, 200), listOf(restored.heightState.intValue, restored.minHeight(), restored.maxHeight()))
        assertEquals(false, restored.isScrollable())
    }

    /**
     * Returns the whole velocity without scrolling, so a fling is passed on untouched.
     */
    private object NoFling : FlingBehavior {
        override suspend fun ScrollScope.performFling(initialVelocity: Float) = initialVelocity
    }
}
