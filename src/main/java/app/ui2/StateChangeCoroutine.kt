/*
 * Scrolls a pager to the requested page when invoked as a suspend function, choosing an instant
 * jump, the default animation or a custom animation spec from the page-scroll setting.
 */
package app.ui2

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import com.arkivanov.decompose.extensions.compose.pages.PagesScrollAnimation as PageScroll
import com.arkivanov.decompose.extensions.compose.pages.PagesScrollAnimation.Custom as CustomPageScroll
import com.arkivanov.decompose.extensions.compose.pages.PagesScrollAnimation.Default as AnimatedPageScroll
import com.arkivanov.decompose.extensions.compose.pages.PagesScrollAnimation.Disabled as InstantPageScroll

/**
 * Moves [pagerState] to [requestId] in the way [state] asks for, unless the pager is already scrolling.
 */
class StateChangeCoroutine(
    private val pagerState: PagerState,
    private val state: PageScroll,
    private val requestId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A request that arrives while a scroll is in progress returns without moving the pager;
        // it is neither queued nor retried.
        if (!pagerState.isScrollInProgress) {
            when (state) {
                is InstantPageScroll -> pagerState.scrollToPage(requestId)
                is AnimatedPageScroll -> pagerState.animateScrollToPage(requestId)
                is CustomPageScroll -> pagerState.animateScrollToPage(requestId, animationSpec = state.spec)
            }
        }
    }
}
