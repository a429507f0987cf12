/*
 * A node wrapper that forwards every size query and its measurement to outer's n1 policy. Each
 * call passes this node, the c1 of outer.N0 and the given argument, and throws if N0 or its c1 is
 * null.
 */
package app.layout.measure

import O3.A0_2
import O3.IntrinsicScope
import Q3.G_2
import Q3.f_2
import o4.b_2

class MeasuredNode(val outer: G_2) : NodeWrapper(outer) {
    override fun U(height: Int): Int {
        val measurePolicy = outer.n1
        val nodeCoordinator = outer.N0
        return measurePolicy.I(this, nodeCoordinator!!.c1()!!, height)
    }

    override fun c(width: Int): Int {
        val measurePolicy = outer.n1
        val nodeCoordinator = outer.N0
        return measurePolicy.I0(this, nodeCoordinator!!.c1()!!, width)
    }

    override fun n0(l: IntrinsicScope): Int {
        // Computes the value with f_2.c, hands it to P0.h, then returns it unchanged.
        val position = f_2.c(this, l)
        P0.h(position, l)
        return position
    }

    override fun q(height: Int): Int {
        val measurePolicy = outer.n1
        val nodeCoordinator = outer.N0
        return measurePolicy.t(this, nodeCoordinator!!.c1()!!, height)
    }

    override fun r(width: Int): Int {
        val measurePolicy = outer.n1
        val nodeCoordinator = outer.N0
        return measurePolicy.E0(this, nodeCoordinator!!.c1()!!, width)
    }

    override fun v(constraints: Long): A0_2 {
        // Runs h0 first, then stores the wrapped constraints on outer.o1, and only then passes the
        // policy's h result to T0; the node itself is returned.
        h0(constraints)
        val originalConstraints = b_2(constraints)
        outer.o1 = originalConstraints
        val measurePolicy = outer.n1
        val nodeCoordinator = outer.N0
        NodeWrapper.T0(this, measurePolicy.h(this, nodeCoordinator!!.c1()!!, constraints))
        return this
    }
}
