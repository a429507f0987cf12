package app.actions

import O3.A0_2
import O3.z0_2
import kotlin.Unit

class GuardedInvoker(
    val kind: Int,
    val target: Any?,           // callback or placeable, depending on kind
    val enabled: Boolean
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * Kind 0 invokes target as a callback; any other kind passes it to scope.h with zeros. When
     * enabled is false, only p1's cast runs.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as w3.e_2
                if (enabled) {
                    val callback = target as kf.a_2
                    callback.invoke()
                }
                return Unit
            }
            else -> {
                val scope = p1 as z0_2
                if (enabled) {
                    val placeable = target as A0_2
                    scope.h(placeable, 0, 0, 0f)
                }
                return Unit
            }
        }
    }
}
