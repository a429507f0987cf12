/*
 * Renders one pager page by the child's type. A MainPageChild or FeedPageChild is shown inside its
 * own replace group, with LocalPageState provided as the matching PageState, so content below
 * reads the main or feed page's state. Each branch's content is remembered through
 * ComposableBlocks.remember under a fixed key, and the feed branch also receives the view model
 * and ui state. Any other child type throws.
 */
package app.chat.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import composables.ComposableBlocks
import component.ScreenComponent
import content.ContentScope
import app.statusbar.LocalSystemBarStack as LocalPageState
import app.statusbar.SystemBarStack as PageState

// Page content of the child pager: provides the page's state and shows the matching child.
class ChildPagesContent(
    private val mainPageState: PageState,
    private val feedPageState: PageState,
    private val component: ScreenComponent,
    private val scope: ContentScope,
    private val padding: PaddingValues,
    private val viewModel: PagesViewModel,
    private val uiState: State<*>
) : Function5<PagerScope, Int, PageChild, Composer, Int, Unit> {

    override fun invoke(
        pagerScope: PagerScope,
        index: Int,
        child: PageChild,
        composer: Composer,
        changed: Int
    ) {
        if (child is MainPageChild) {
            val impl = composer
            // Separate group keys per branch keep the main and feed slot data apart when the child
            // at an index changes type.
            impl.startReplaceGroup(-172569696)
            val provided = LocalPageState provides mainPageState
            provideLocal(
                provided,
                ComposableBlocks.remember(1196750676, MainPageContent(component, child, scope, padding, 0), impl),
                impl,
                56
            )
            impl.endReplaceGroup()
        } else {
            // A child that is neither type reaches this check only after MainPageChild is ruled
            // out, and the result of unmatchedBranch is thrown, so nothing is composed.
            if (child !is FeedPageChild) {
                throw unmatchedBranch(-1668135809, composer, false)
            }
            val impl = composer
            impl.startReplaceGroup(-171923532)
            val provided = LocalPageState provides feedPageState
            provideLocal(
                provided,
                ComposableBlocks.remember(-2132943811, PageContent(component, child, scope, padding, viewModel, uiState), impl),
                impl,
                56
            )
            impl.endReplaceGroup()
        }
    }
}
