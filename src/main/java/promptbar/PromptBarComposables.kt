package promptbar

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.home.withComposer
import feed.FeedOptions
import prompt.PromptState
import ui.PromptBarConfig

/** The home's prompt bar, called with the composer in hand (PageContent's prompt bar). */
object PromptBarComposables {
    /** The bar's row in [modifier]; [onChange] and [onEvent] take what it reports. */
    fun promptBar(
        options: FeedOptions,
        state: PromptState,
        onChange: Function1<*, *>,
        onEvent: Function1<*, *>,
        modifier: Modifier,
        config: PromptBarConfig,
        composer: Composer,
        changed: Int,
    ) = withComposer(composer) { Row(modifier) {} }
}
