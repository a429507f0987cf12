package feedui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.home.withComposer
import app.imagefeed.ImageFeedComponent
import component.ScreenComponent
import content.ContentScope
import imagefeed.ui.ImageFeedContent
import imagetab.ImageTabVariant

/** The image feed page's screens (PageContent kind 0), called with the composer in hand. */
object FeedScreens {
    /**
     * The feed page: part media's image feed screen for [component] inside [padding]. That screen takes its state
     * and its back from [component]; the tab's [variant] and the page's [onClick] are what the pager hands it.
     */
    fun content(
        owner: ScreenComponent,
        variant: ImageTabVariant,
        component: ImageFeedComponent,
        scope: ContentScope,
        padding: PaddingValues,
        onClick: () -> Unit,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) = withComposer(composer) { ImageFeedContent(component, modifier.padding(padding)) }
}
