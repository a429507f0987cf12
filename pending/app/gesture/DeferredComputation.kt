/*
 * Bundles three untyped values, a params object and a kind into a zero-argument function: kind 0
 * derives two values and wraps a computed result, while any other kind runs a call and returns
 * Unit.
 */
package app.gesture

import kotlin.jvm.internal.Lambda

class DeferredComputation(
    val first: Any,
    val second: Any,
    val third: Any,
    val params: o4.t_2,
    val kind: Int
) : Lambda<Any>(0), kf.a_2 {
    /**
     * The casts happen only when the function is invoked, so a value of the wrong type for the
     * chosen kind throws ClassCastException then, not at construction.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            val size = M1.c_2.Q((second as w3.g_2).f())
            val space = M1.c_2.Q((third as w3.g_2).f())
            o4.o_2((first as q3.e_2).a(size, space, params))
        }
        else -> {
            (first as s4.x_2).e(second as kf.a_2, third as s4.v_2, params)
            Unit
        }
    }
}
