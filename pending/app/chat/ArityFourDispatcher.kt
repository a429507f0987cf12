/*
 * Routes a four-argument call to one of four bodies chosen by caseIndex; each body casts its
 * arguments and either invokes the stored content function or draws a fallback. Cases 0 to 2 read
 * a flags integer from p4, widen it from a check on the composer p3, and skip work through
 * composer.Q() when the flags and the composer allow it. Cases 1 and 2 differ only in the integers
 * passed to composer.W. The last case branches on a Boolean, and each composer.W call is closed by
 * composer.p(false).
 */
package app.chat

import J2.t0_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.Modifier
import z2.T0_2

class ArityFourDispatcher(val content: m3.d_2, val caseIndex: Int) : kf.d_2 {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (caseIndex) {
        0 -> {
            val scope = p1 as v_2
            var changed = (p4 as Number).toInt()
            // When bits 1 and 2 of the flags are both clear, sets one of them from
            // composer.f(scope): 4 when it returns true and 2 otherwise, so flags of 0 become 4 or
            // 2.
            if ((changed and 6) == 0) {
                changed = changed or if ((p3 as e3.s_2).f(scope)) 4 else 2
            }
            val composer = p3 as e3.s_2
            // Passes the lowest flag bit and whether the masked flags differ from 130; with flags
            // 2, 2 and 0x83 gives 2, so the second argument is true. Only the bits kept by 0xe
            // reach content.
            if (composer.N(changed and 1, (changed and 0x83) != 130)) {
                content.invoke(scope, composer, changed and 0xe)
            } else {
                composer.Q()
            }
            Unit
        }
        1 -> {
            val astListItem = p2 as ast.F_2
            var changed = (p4 as Number).toInt()
            if ((changed and 0x30) == 0) {
                changed = changed or if ((p3 as e3.s_2).f(astListItem)) 32 else 16
            }
            val composer = p3 as e3.s_2
            // Skips through composer.Q() only when the masked flags equal 144 and composer.z() is
            // true; flags 0x30 mask to 0x10, so they never skip.
            if ((changed and 0x91) == 144 && composer.z()) {
                composer.Q()
            } else if (astListItem.b.b == null) {
                composer.W(-1158790337)
                t0_2.b("", null, null, null, 0, false, 0, 0, null, null, composer, 6, 1022)
                composer.p(false)
            } else {
                composer.W(-1158745294)
                // Shifts the flags right by three so the bits for the item line up with content's
                // first parameter; for example, 0x20 becomes 4 after masking with 0xe.
                content.invoke(astListItem, composer, (changed shr 3) and 0xe)
                composer.p(false)
            }
            Unit
        }
        2 -> {
            val astListItem = p2 as ast.F_2
            var changed = (p4 as Number).toInt()
            if ((changed and 0x30) == 0) {
                changed = changed or if ((p3 as e3.s_2).f(astListItem)) 32 else 16
            }
            val composer = p3 as e3.s_2
            if ((changed and 0x91) == 144 && composer.z()) {
                composer.Q()
            } else if (astListItem.b.b == null) {
                composer.W(-1158317153)
                t0_2.b("", null, null, null, 0, false, 0, 0, null, null, composer, 6, 1022)
                composer.p(false)
            } else {
                composer.W(-1158272110)
                content.invoke(astListItem, composer, (changed shr 3) and 0xe)
                composer.p(false)
            }
            Unit
        }
        else -> {
            val visible = p2 as Boolean
            val composer = p3 as e3.s_2
            // When visible is false, draws T0_2.a with the FillElement from d_2.b instead of
            // content.
            if (!visible) {
                composer.W(1059931187)
                val modifier: q3.q_2 = Modifier.Companion
                val fill: FillElement = androidx.compose.foundation.layout.d_2.b
                modifier.x(fill)
                T0_2.a(composer, fill)
                composer.p(false)
            } else {
                composer.W(1059991978)
                // Calls content with flags of 0.
                content.invoke(composer, 0)
                composer.p(false)
            }
            Unit
        }
    }
}
