/*
 * Passes b, c and d straight through to the wrapped result, but reports a width and height taken
 * from the coordinator instead.
 */
package app.layout.measure

import O3.MeasureResultScope
import Q3.G_2

class MeasureResultWrapper(val delegate: MeasureResultScope, coordinator: G_2) :
    MeasureResultScope {

    /**
     * Both sizes are read once at construction and never refreshed; construction throws if p1 is
     * null.
     */
    private val width: Int = coordinator.p1!!.x
    private val height: Int = coordinator.p1!!.Y

    override fun b(): Map<*, *> {
        return delegate.b()
    }

    override fun c() {
        delegate.c()
    }

    override fun d(): Function1<*, *> {
        return delegate.d()
    }

    override fun getWidth(): Int {
        return width
    }

    override fun getHeight(): Int {
        return height
    }
}
