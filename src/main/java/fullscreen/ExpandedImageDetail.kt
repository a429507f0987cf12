package fullscreen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.grok.imageedit.ImageAction
import app.imagefeed2.ImageFeedEvent
import app.imagefeed2.ImageFeedState
import detail.ImageDetail
import host.FeedHost
import model.FeedItem
import settings.FeedSettings

/** The image shown alone in its video display mode: the image's detail with the feed's input under it. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ExpandedImageDetail(
    host: FeedHost,
    item: FeedItem,
    state: ImageFeedState,
    settings: FeedSettings,
    padding: PaddingValues,
    onBack: () -> Unit,
    onAction: (ImageAction) -> Unit,
    onEvent: (ImageFeedEvent) -> Unit,
) = ImageDetail(host, item, state, padding, onBack, onAction, state.mainMediaState, onEvent)
