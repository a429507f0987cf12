/*
 * A lazy-list item that emits footerSpacer, unless bit 4 of changed is set, bit 0 is clear and the
 * composer's z() returns true, in which case Q() runs instead.
 */
package app.ui.lazy

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.chat.compose.footerSpacer
import app.dispatch4.s_2

object LazyItemContent : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && (composer as s_2).z()) {
            (composer as s_2).Q()
        } else {
            footerSpacer(composer, 0)
        }
    }
}
