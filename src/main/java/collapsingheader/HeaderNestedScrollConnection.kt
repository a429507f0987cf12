/*
 * Routes nested-scroll events into HeaderState so that upward gestures collapse the header before
 * the child scrolls. Downward gestures expand it only after the child has used what it can. Scroll
 * deltas go straight to dispatchRawDelta, and flings run through the given FlingBehavior inside
 * HeaderState.fling.
 */
package collapsingheader

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

internal class HeaderNestedScrollConnection(
    private val headerState: HeaderState,
    private val flingBehavior: FlingBehavior
) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // A negative y means content moving up. The header shrinks first and claims only what its
        // range allowed.
        val consumed = if (available.y < 0f) {
            headerState.dispatchRawDelta(available.y)
        } else 0f
        return Offset(0f, consumed)
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        val consumedY = if (available.y > 0f) {
            headerState.dispatchRawDelta(available.y)
        } else 0f
        return Offset(0f, consumedY)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val remaining = if (available.y < 0f) {
            headerState.fling(flingBehavior, available.y)
        } else available.y
        // The consumed velocity is the input minus what the fling left over. A non-scrollable
        // header returns the velocity unchanged, so nothing is claimed.
        return Velocity(0f, available.y - remaining)
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val remaining = if (available.y > 0f) {
            headerState.fling(flingBehavior, available.y)
        } else available.y
        return Velocity(0f, available.y - remaining)
    }
}
