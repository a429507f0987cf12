/*
 * Draws one lazy-list entry for a Decision. The entry is a layout node built from y_2.a, and its
 * click handler is a remembered PageLambda made from the optional content and the decision. kind 0
 * fills the node with footerSpacer, statusIcon, an expandableList of the decision's
 * webSearchResults and another footerSpacer. Any other kind fills it with SearchStatus and a
 * CarouselList. Both paths share the same dirty-bit check, remember logic and node setup.
 */
package app.ui.lazy

import C.t_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat.compose.expandableList
import app.chat.compose.footerSpacer
import app.chat.compose.statusIcon
import app.chat.ui3.CarouselList
import app.chat.ui3.SearchStatus
import app.chat3.Decision
import app.dispatch4.s_2
import app.dispatch4.z
import z2.y_2

class ItemContent(
    private val content: Function2<*, *, *>?,
    private val state: Decision,
    private val kind: Int
) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        i: Int
    ) {
        // When bits 1 and 2 of i are both clear, the code ORs in 4 if f(scope) is true and 2
        // otherwise. For example, i=16 with f false gives dirty=18, while i=6 is kept as is.
        val dirty = if ((i and 6) == 0) i or (if ((composer as s_2).f(scope)) 4 else 2) else i
        // Mask 0x13 keeps bits 0, 1 and 4, and equality with 18 needs bits 1 and 4 set and bit 0
        // clear. So dirty=18 with z() true runs Q() and returns without drawing, while dirty=20
        // (20 and 0x13 = 16) always draws.
        if ((dirty and 0x13) == 18 && (composer as s_2).z()) {
            (composer as s_2).Q()
            return
        }
        if (kind == 0) {
            val modifier: Modifier = androidx.compose.animation.b_2.b(LazyItemScope.a(scope, Modifier), null, 3)
            val content1 = content
            // isClickable is true only for non-null content and is handed to a_2.f together with
            // onClick below.
            val isClickable: Boolean  = content1 != null
            val composerImpl = composer as s_2
            composerImpl.W(-1633490746)
            val contentChanged = composerImpl.f(content1)
            val decision = state
            // Kotlin's Boolean or does not short-circuit, so both f calls run on every pass, and a
            // change in either content or decision makes the remembered handler stale.
            val invalid = contentChanged or composerImpl.f(decision)
            var remembered = composerImpl.K()
            // Recreate the click handler only when its inputs changed or nothing was remembered yet.
            if (invalid || remembered === e3.n_2.b) {
                remembered = PageLambda(content1, decision, 0)
                composerImpl.h0(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = remembered as kf.a_2<Unit>
            composerImpl.p(false)
            val modifier4: Modifier = androidx.compose.foundation.a_2.f(modifier, isClickable, null, null, onClick, 14)
            val arrangement = z2.n_2.c
            val measurePolicy = y_2.a(arrangement, q3.c_2.n, composerImpl, 0)
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val materialized = A5.a_2.p(composerImpl, modifier4)
            val nodeFactory = Q3.j_2.b
            composerImpl.a0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.k0()
            }
            z.z(composerImpl, measurePolicy, Q3.j_2.f)
            z.z(composerImpl, localMap, Q3.j_2.e)
            val setCompositeKeyHash = Q3.j_2.g
            if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                t_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            z.z(composerImpl, materialized, Q3.j_2.d)
            // The two footerSpacer calls frame the status icon and the results list.
            footerSpacer(composerImpl, 0)
            statusIcon(decision, composerImpl, 0)
            expandableList(decision.webSearchResults, composerImpl, 0)
            footerSpacer(composerImpl, 0)
            composerImpl.p(true)
        } else {
            val modifier: Modifier = androidx.compose.animation.b_2.b(LazyItemScope.a(scope, Modifier), null, 3)
            val content1 = content
            val isClickable: Boolean = content1 != null
            val composerImpl = composer as s_2
            composerImpl.W(-1633490746)
            val contentChanged = composerImpl.f(content1)
            val decision = state
            val invalid = contentChanged or composerImpl.f(decision)
            var remembered = composerImpl.K()
            if (invalid || remembered === e3.n_2.b) {
                remembered = PageLambda(content1, decision, 1)
                composerImpl.h0(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = remembered as kf.a_2<Unit>
            composerImpl.p(false)
            val modifier4: Modifier = androidx.compose.foundation.a_2.f(modifier, isClickable, null, null, onClick,
                14)
            val arrangement = z2.n_2.c
            val measurePolicy = y_2.a(arrangement, q3.c_2.n, composerImpl, 0)
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val materialized = A5.a_2.p(composerImpl, modifier4)
            val nodeFactory = Q3.j_2.b
            composerImpl.a0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.k0()
            }
            z.z(composerImpl, measurePolicy, Q3.j_2.f)
            z.z(composerImpl, localMap, Q3.j_2.e)
            val setCompositeKeyHash = Q3.j_2.g
            if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                t_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            z.z(composerImpl, materialized, Q3.j_2.d)
            // This variant shows SearchStatus and CarouselList with no surrounding spacers.
            SearchStatus(decision, composerImpl, 0)
            CarouselList(decision.webSearchResults, composerImpl, 0)
            composerImpl.p(true)
        }
    }
}
