/*
 * Acts both as a Coil size resolver and as a Compose layout modifier. Each measure pass records
 * its incoming constraints. An image load that asks for a size before any non-zero constraints
 * have arrived suspends in a waiter list until a measure pass supplies them. The resolved size is
 * the max width and max height, and any unbounded side is left undefined.
 */
package app.channel

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import coil3.size.Dimension
import coil3.size.Size
import coil3.size.SizeResolver
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class WaitQueue : SizeResolver, LayoutModifier {

    private var waiters = ArrayList<Continuation<Unit>>()

    // Zero until a measure pass supplies real constraints.
    private var bounds: Constraints = Constraints.fixed(0, 0)

    fun updateBounds(bounds: Constraints) {
        this.bounds = bounds

        if (bounds.isZero) return

        val toResume = waiters
        if (toResume.isEmpty()) return

        // Swaps in a fresh list before resuming, so a resumed waiter's removal, or a new waiter
        // added during resumption, never touches the list being iterated.
        waiters = ArrayList()
        toResume.forEach { it.resume(Unit) }
    }

    override suspend fun size(): Size {
        // Suspends until non-zero constraints arrive.
        if (bounds.isZero) {
            var waiter: Continuation<Unit>? = null
            try {
                suspendCancellableCoroutine<Unit> {
                    waiter = it
                    waiters.add(it)
                }
            } finally {
                // Also runs on cancellation, so a cancelled load leaves no stale continuation
                // behind; after a normal resume the entry is already gone and remove does nothing.
                waiters.remove(waiter)
            }
        }

        val b = bounds
        // Example: maxWidth 300 and maxHeight Infinity give Size(Pixels(300), Undefined).
        val lower = if (b.maxWidth != Constraints.Infinity) Dimension.Pixels(b.maxWidth) else Dimension.Undefined
        val upper = if (b.maxHeight != Constraints.Infinity) Dimension.Pixels(b.maxHeight) else Dimension.Undefined

        return Size(lower, upper)
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // Records the constraints before measuring the child, which may resume waiting loads; the
        // child is then placed at the origin at its own size.
        updateBounds(constraints)
        val vp = measurable.measure(constraints)
        return layout(vp.width, vp.height, emptyMap()) {
            vp.place(0, 0)
        }
    }
}
