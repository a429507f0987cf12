/*
 * Runs a captured action only when enabled is true. Kind 0 takes an Offset and calls a no-argument
 * callback, while any other kind places a Placeable at the origin of the given placement scope.
 * When disabled, both branches just return Unit.
 */
package app.actions

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import kotlin.Unit

class GuardedInvoker(
    val kind: Int,
    val target: Any?,           // callback or placeable, depending on kind
    val enabled: Boolean
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as androidx.compose.ui.geometry.Offset
                if (enabled) {
                    val callback = target as kotlin.jvm.functions.Function0<*>
                    callback.invoke()
                }
                return Unit
            }
            else -> {
                val scope = p1 as PlacementScope
                if (enabled) {
                    val placeable = target as Placeable
                    with(scope) { placeable.place(0, 0, 0f) }
                }
                return Unit
            }
        }
    }
}
