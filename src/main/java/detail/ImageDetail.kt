/*
 * Lays out the single-image screen as a Column: a back button, the media, a prompt row with a like
 * toggle, and a row of save, share and animate buttons. Taps are passed up as ImageAction values
 * through onAction, or through onBack; nothing is changed here. Whether the still image or its
 * finished video is shown depends on the item's video result and on the state's preferred display
 * mode.
 */
package detail

import ai.x.grok.GrokApplication
import ai.x.grok.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.di.AppComponent
import app.grok.imageedit.MainMediaDisplayMode
import videogen.VideoGenerationResult
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.grok.imageedit.ImageAction
import app.grok.imageedit.AnimateAction
import app.grok.imageedit.LikeImage
import app.grok.imageedit.SaveImage
import app.grok.imageedit.ShareImage
import app.grok.imageedit.UnlikeImage
import app.imagefeed2.ImageFeedEvent
import app.imagefeed2.ImageFeedState
import app.imagefeed2.ItemEvent
import feedscreen.FeedImage
import host.FeedHost
import model.FeedItem

/**
 * The image shown alone (imagine's image): back, the image, its prompt and its like, then save, share and animate (a video
 * in the default mode); [mediaState] tells which input
 * goes under it (none is written here).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ImageDetail(
    host: FeedHost,
    item: FeedItem,
    state: ImageFeedState,
    padding: PaddingValues,
    onBack: () -> Unit,
    onAction: (ImageAction) -> Unit,
    mediaState: ItemEvent,
    onEvent: (ImageFeedEvent) -> Unit,
) {
    Column(Modifier.padding(padding)) {
        TextButton(onBack) { Text(stringResource(R.string.image_feed_back)) }
        // The image's aspect ratio sizes both the image and the video; a missing ratio falls back
        // to 1f, a square.
        val mediaModifier = Modifier.fillMaxWidth().aspectRatio(item.imageWithPrompt.image.aspectRatio ?: 1f)
        // A finished video plays in place of its image while video is the preferred display (VIDEO-4).
        val video = (item.videoGenerationResult as? VideoGenerationResult.Completed)?.video
        // Both conditions must hold: a completed video and VIDEO preferred. Any other case,
        // including a pending or failed generation, shows the still image.
        if (video != null && state.preferredMainMediaDisplayMode == MainMediaDisplayMode.VIDEO) {
            // The video player comes from the app graph, which is reached through the application
            // context; this cast requires the running application to be that class.
            val graph = (LocalContext.current.applicationContext as GrokApplication).appComponent() as AppComponent
            // remember keeps the first video content instance across recompositions instead of
            // pulling a new one from the provider each time.
            val videoContent = remember { graph.videoContent.get() }
            videoContent.VideoUrlContent(video.videoUrl, video.selectedAudioUrl, video.imageUrl, mediaModifier, graph.videoPlaybackController.get())
        } else {
            FeedImage(item.imageWithPrompt.image.url, mediaModifier)
        }
        Row {
            Text(item.imageWithPrompt.prompt, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
            // The image counts as liked if either the item's own flag is set or its URL is among
            // the state's latest liked URLs. The button then sends the opposite action: Unlike
            // when liked, Like otherwise.
            val liked = item.isLiked || item.imageWithPrompt.image.url in state.latestLikedImageUrls
            TextButton({ onAction(if (liked) UnlikeImage else LikeImage) }) {
                Text(stringResource(if (liked) R.string.image_feed_unlike else R.string.image_feed_like))
            }
        }
        Row {
            TextButton({ onAction(SaveImage) }) { Text(stringResource(R.string.image_feed_save)) }
            TextButton({ onAction(ShareImage) }) { Text(stringResource(R.string.image_feed_share)) }
            TextButton({ onAction(AnimateAction(null, false)) }) { Text(stringResource(R.string.image_feed_animate)) }
        }
    }
}
