/*
 * Emits a row whose only content is the app bar actions, using the captured color and the
 * component's onEvent as their event callback. The onEvent reference is kept through the composer
 * and rebuilt only when h reports a changed component or K returns the sentinel.
 */
package app.chat2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.appbar.appBarActions
import app.references.EventReference
import kotlin.reflect.KFunction

/** Row content of the app bar that forwards events to the component. */
class HorizonAppBarContent(
    component: GalleryPermission,
    @JvmField val color: Long,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Stored as Any. It is both the value checked with h and the bound receiver of the onEvent
     * reference.
     */
    @JvmField
    val component: Any = component

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // With changed = 16, 16 and 0x11 is 16, and z decides whether only Q runs. With changed =
        // 17 the result is 17 and the row is emitted.
        if ((changed and 0x11) == 16 && (composer as e3.s_2).z()) {
            (composer as e3.s_2).Q()
        } else {
            val start = z2.n_2.a
            val rowPolicy = z2.C0_2.a(start, q3.c_2.k, composer, 0)
            val impl = composer as e3.s_2
            val keyHash = impl.T.hashCode()
            val locals = impl.l()
            val materialized = A5.a_2.p(composer, Modifier)
            val constructor = Q3.j_2.b
            impl.a0()
            if (impl.S) {
                impl.k(constructor)
            } else {
                impl.k0()
            }
            e3.z.z(composer, rowPolicy, Q3.j_2.f)
            e3.z.z(composer, locals, Q3.j_2.e)
            val setKeyHash = Q3.j_2.g
            // Re-applies the key hash when inserting or when it changed.
            if (impl.S || impl.K() != keyHash) {
                C.t_2.x(keyHash, impl, keyHash, setKeyHash)
            }
            e3.z.z(composer, materialized, Q3.j_2.d)
            // W and the p(false) after the cast bracket only the remembered reference, not the
            // appBarActions call.
            impl.W(5004770)
            val component = this.component
            val componentChanged = impl.h(component)
            var remembered = impl.K()
            // Rebuilds the event reference when the component changed or nothing is remembered yet.
            if (componentChanged || remembered === e3.n_2.b) {
                remembered = EventReference(
                    1,
                    component,
                    GalleryPermission::class.java,
                    "onEvent",
                    "onEvent(Lai/x/grok/conversation/GrokConversationComponent\$GrokConversationEvent;)V",
                    0,
                    3,
                )
                impl.h0(remembered)
            }
            val onEvent = remembered as KFunction<*>
            impl.p(false)
            appBarActions(onEvent as Function1<*, *>, null, color, composer, 0, 2)
            // Closes the row node opened by a0.
            impl.p(true)
        }
        return Unit
    }
}
