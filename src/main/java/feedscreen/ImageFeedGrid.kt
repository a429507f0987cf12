/*
 * Shows the image feed as a two-column lazy grid in which each group adds a full-width prompt
 * header, when it has one, followed by one tile per item. ImageFeedGrid reads the groups from
 * state, FeedTile draws one item, and FeedImage fetches a bitmap through Coil's singleton loader.
 * Every user action leaves as an ImageFeedEvent through onEvent, and no state is changed here. A
 * snapshotFlow on the grid's layout reports the last visible index and asks for more items near
 * the end. rememberItemEventHandler builds the same image-action event for a MainMedia shown
 * outside the grid.
 */
package feedscreen

import ai.x.grok.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.grok.imageedit.ImageAction
import app.grok.imageedit.ImageFeedItem
import app.grok.imageedit.LikeImage
import app.grok.imageedit.MainMedia
import app.grok.imageedit.UnlikeImage
import app.imagefeed.model.OnLoadMoreRequested
import app.imagefeed.model.OnScrolledToIndex
import app.imagefeed2.ImageFeedEvent
import app.imagefeed2.ImageFeedState
import app.imagefeed2.OnImageActionClicked
import app.imagefeed2.OnImageClicked
import app.imagefeed2.OnPromptEditRequested
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.toBitmap
import host.FeedHost
import kotlinx.coroutines.flow.distinctUntilChanged
import settings.FeedSettings
import source.ImageSource
import videogen.VideoGenerationResult

/**
 * The image feed: each group's prompt over its images, two to a row, newest group last. A tile shows its image once
 * loaded and its progress while generated; a tap opens it, its like button likes or unlikes it. Scrolling reports
 * the furthest item shown and asks for more near the end.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ImageFeedGrid(host: FeedHost, state: ImageFeedState, onBack: () -> Unit, onEvent: (ImageFeedEvent) -> Unit, padding: PaddingValues, settings: FeedSettings) {
    // Groups are laid out in list order, and a group's items follow its header.
    val groups = state.imageFeedState.feedGroups
    // Remembered before the empty check, so the scroll state keeps its composition slot whether or
    // not the empty text is shown.
    val gridState = rememberLazyGridState()
    // The feed counts as empty only when no group has items or a prompt. A group with only a
    // prompt still shows the grid, and an empty group list also passes `all` and shows the text.
    if (groups.all { it.items.isEmpty() && it.prompt == null }) {
        Text(stringResource(R.string.feedback_empty), Modifier.padding(padding))
        // Returning early skips the grid and the scroll effect, so no scroll or load-more events
        // are sent while the feed is empty.
        return
    }
    // The padding is the grid's content padding, so items scroll through it instead of being
    // clipped to it.
    LazyVerticalGrid(
        GridCells.Fixed(2), Modifier.fillMaxSize().testTag("image_feed_grid"), gridState, padding,
        verticalArrangement = Arrangement.spacedBy(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // A header spans maxLineSpan, so it fills its own row and the group's first image always
        // starts a new row.
        groups.forEach { group ->
            group.prompt?.let { prompt ->
                item(span = { GridItemSpan(maxLineSpan) }) {
                    // A tap on the prompt asks for that group's prompt to be edited, named by the
                    // group id.
                    Text(prompt.text, Modifier.fillMaxWidth().clickable { onEvent(OnPromptEditRequested(group.id)) }, style = MaterialTheme.typography.titleSmall)
                }
            }
            // A tile counts as liked when the item says so or when its image URL is in the state's
            // latestLikedImageUrls.
            items(group.items) { item -> FeedTile(item, item.image?.url in state.latestLikedImageUrls || item.isLiked, onEvent) }
        }
    }
    // Keyed on gridState, so the collector starts once and is not restarted on recomposition.
    LaunchedEffect(gridState) {
        // The pair is the last visible index (0 when nothing is visible) and the total count, and
        // headers count as items too. distinctUntilChanged sends a pair only when either value
        // changes.
        snapshotFlow { gridState.layoutInfo.let { (it.visibleItemsInfo.lastOrNull()?.index ?: 0) to it.totalItemsCount } }
            .distinctUntilChanged()
            .collect { (last, total) ->
                onEvent(OnScrolledToIndex(last))
                // Load more is requested when the last visible index is within the last four
                // items. With 20 items, reaching index 16 qualifies (16 >= 16). With 3 items it
                // fires at once (0 >= -1), and a count of 0 never fires.
                if (total > 0 && last >= total - 4) onEvent(OnLoadMoreRequested)
            }
    }
}

/**
 * One square tile, layered from bottom to top as background, image, progress bar and like button.
 */
@Composable
private fun FeedTile(item: ImageFeedItem, liked: Boolean, onEvent: (ImageFeedEvent) -> Unit) {
    // aspectRatio(1f) gives the tile a height equal to its column width. A tap anywhere on it
    // opens the item, and the item's prompt is its accessibility description.
    Box(
        Modifier.aspectRatio(1f).clip(RoundedCornerShape(12.dp)).background(MaterialTheme.colorScheme.surfaceVariant)
            .clickable { onEvent(OnImageClicked(item)) }.semantics { contentDescription = item.prompt },
    ) {
        // With no image URL only the surfaceVariant background is drawn.
        item.image?.url?.let { FeedImage(it, Modifier.fillMaxSize()) }
        // The bar is shown only while progress is below 1. The lambda form reads progress when the
        // bar draws.
        if (item.progress < 1f) LinearProgressIndicator({ item.progress }, Modifier.align(Alignment.BottomCenter).fillMaxWidth())
        // The like button appears only when the item has imageWithPrompt. A video is attached only
        // when generation has Completed, and otherwise it is null.
        item.imageWithPrompt?.let { image ->
            val video = (item.videoGenerationResult as? VideoGenerationResult.Completed)?.video
            // The button sends UnlikeImage when the tile is liked and LikeImage otherwise. The
            // tile does not flip by itself: its state changes only when the caller passes a new
            // liked value.
            TextButton({ onEvent(OnImageActionClicked(if (liked) UnlikeImage else LikeImage, image, ImageSource.Feed, video)) }, Modifier.align(Alignment.TopEnd)) {
                // The label follows the same liked flag as the action it sends.
                Text(stringResource(if (liked) R.string.image_feed_unlike else R.string.image_feed_like))
            }
        }
    }
}

/** An image by its URL, shown once the app's image loader has it. */
@Composable
fun FeedImage(url: String, modifier: Modifier = Modifier) {
    // The context is needed both to get the singleton loader and to build the request.
    val context = LocalContext.current
    // The load reruns when the URL changes, and the previous bitmap stays shown until the new
    // result is set. A result with no image sets the value back to null.
    val image by produceState<ImageBitmap?>(null, url) {
        value = SingletonImageLoader.get(context).execute(ImageRequest.Builder(context).data(url).build()).image?.toBitmap()?.asImageBitmap()
    }
    // Nothing is drawn until a bitmap exists. Crop fills the square tile, and no description is
    // given here because the tile carries one.
    image?.let { Image(it, null, modifier.testTag("feed_image"), contentScale = ContentScale.Crop) }
}

/** The actions on the image shown alone, each sent as the feed's event with the image and its video. */
@Composable
fun rememberItemEventHandler(item: MainMedia, onEvent: (ImageFeedEvent) -> Unit): (ImageAction) -> Unit = remember(item, onEvent) {
    { action -> onEvent(OnImageActionClicked(action, item.imageWithPrompt, ImageSource.Feed, (item.videoGenerationResult as? VideoGenerationResult.Completed)?.video)) }
}
