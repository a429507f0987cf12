/*
 * Condition that asks the viewport to initialise scroll state from the holder's current element
 * and fixed position.
 */
package app.compose3

import kotlin.jvm.internal.Ref

class ScrollVisibilityCheck(val viewport: ViewportNode, val holder: Ref.ObjectRef<FeedbackSheetState>, val position: Int) : O3.o_2 {
    override fun a(): Boolean {
        return viewport.initScrollState(holder.element, position)
    }
}
