/*
 * Moves a pager through an interchangeable strategy. The default animates, and the call suspends
 * until the scroll animation ends.
 */
package pager

import androidx.compose.foundation.pager.PagerState

/** Moves a pager to the selected page. */
interface PageScroller {
    suspend fun scrollTo(state: PagerState, page: Int)
}

/** Scrolls to the page with the pager's animation. */
object DefaultPageScroller : PageScroller {
    override suspend fun scrollTo(state: PagerState, page: Int) = state.animateScrollToPage(page)
}
