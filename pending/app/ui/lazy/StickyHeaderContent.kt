/*
 * Renders a statusMessage for one deep-search step header, skipping it and calling Q() when bit 7
 * of i is set, bit 0 is clear and z() returns true.
 */
package app.ui.lazy

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.chat.compose.statusMessage
import app.chat3.DeepSearchItem
import app.dispatch4.s_2
import util.CollectionsHelper

class StickyHeaderContent(
    private val title: String,
    private val page: Int,
    private val pagerState: DeepSearchItem,
    private val pinned: Boolean
) :
    kf.d_2<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        i: Int
    ) {
        if ((i and 0x81) == 128 && (composer as s_2).z()) (composer as s_2).Q()
        else {
            // The flag is true only when page equals the index derived from pagerState.steps and
            // the header is not pinned.
            val isPaused: Boolean  =
                page == CollectionsHelper.indexOf(pagerState.steps) && !pinned
            statusMessage(title, isPaused, composer, 0)
        }
    }
}
