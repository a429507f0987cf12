package app.chat.screen

import androidx.compose.runtime.Composer
import component.ScreenComponent
import content.ContentScope
import pagestate.LocalPageState
import pagestate.PageState

// Page content of the child pager: provides the page's state and shows the matching child.
class ChildPagesContent(
    private val mainPageState: PageState,
    private val feedPageState: PageState,
    private val component: ScreenComponent,
    private val scope: ContentScope,
    private val padding: z2.v0_2,
    private val viewModel: PagesViewModel,
    private val uiState: e3.h0_2
) : Function5<F2.y_2, Int, PageChild, Composer, Int, Unit> {

    /**
     * Each child's content runs inside its own provided PageState. Main children get mainPageState
     * and feed children get feedPageState.
     */
    override fun invoke(
        pagerScope: F2.y_2,
        index: Int,
        child: PageChild,
        composer: Composer,
        changed: Int
    ) {
        if (child is MainPageChild) {
            val impl = composer as e3.s_2
            impl.W(-172569696)
            val provided = LocalPageState.a(mainPageState)
            e3.z.a(
                provided,
                m3.e_2.e(1196750676, MainPageContent(component, child, scope, padding, 0), impl),
                impl,
                56
            )
            impl.p(false)
        } else {
            // Any child type other than main or feed throws.
            if (child !is FeedPageChild) {
                throw p1.a_2.a(-1668135809, composer as e3.s_2, false)
            }
            val impl = composer as e3.s_2
            impl.W(-171923532)
            val provided = LocalPageState.a(feedPageState)
            // viewModel and uiState are used only by the feed page.
            e3.z.a(
                provided,
                m3.e_2.e(-2132943811, PageContent(component, child, scope, padding, viewModel, uiState), impl),
                impl,
                56
            )
            impl.p(false)
        }
    }
}
