/*
 * Renders video playback in Compose. VideoUrlContent builds a media source from a video url,
 * merged with a separate audio url when one is given. VideoPlayerContent ties that source to the
 * playback controller for the current lifecycle through attachPlayer. It then draws the
 * controller's player surface, sized to the video, and overlays the poster while the surface
 * should be covered.
 */
package video.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MergingMediaSource
import app.ui.components.SnackbarComponents
import androidx.media3.ui.compose.PlayerSurface as renderPlayerSurface
import androidx.media3.ui.compose.modifiers.resizeWithContentScale
import video.playback.MediaComponents
import video.playback.PersonalizationConfig
import androidx.media3.ui.compose.state.rememberPresentationState as rememberPlayerState

@OptIn(UnstableApi::class)
class VideoContent(val mediaComponents: MediaComponents) {
    @Composable
    fun attachPlayer(
        playbackController: PersonalizationConfig,
        mediaSource: MediaSource,
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on owner and source: if either changes, the old source is detached before
        // attaching again, and leaving composition detaches it.
        DisposableEffect(lifecycleOwner, mediaSource) {
            playbackController.attach(lifecycleOwner, mediaSource)
            onDispose { playbackController.detach(mediaSource) }
        }
    }

    @Composable
    fun VideoPlayerContent(
        mediaSource: MediaSource,
        posterUrl: String?,
        playbackController: PersonalizationConfig,
        modifier: Modifier,
    ) {
        attachPlayer(playbackController, mediaSource)

        val player = playbackController.playerSource.get()
        val state = rememberPlayerState(player)
        // Fit scaling keeps the video's aspect ratio inside the given bounds.
        val playerModifier = modifier.resizeWithContentScale(ContentScale.Fit, state.videoSizeDp)
        renderPlayerSurface(player, playerModifier, 1)
        // The poster url goes to SnackbarComponents with the same modifier, and nothing is shown
        // when the url is null.
        if (state.coverSurface) {
            posterUrl?.let { url ->
                SnackbarComponents(url, null, modifier)
            }
        }
    }

    @Composable
    fun VideoUrlContent(
        videoUrl: String,
        audioUrl: String?,
        posterUrl: String?,
        modifier: Modifier,
        videoPlaybackController: PersonalizationConfig,
    ) {
        // Remembered per url pair, so the source is rebuilt only when a url changes; a new source
        // also restarts the attach effect.
        val mediaSource: MediaSource = remember(videoUrl, audioUrl) {
            val mediaItem = MediaItem.Builder()
                .setUri(videoUrl)
                .setMimeType("video/*")
                .build()
            var source: MediaSource = mediaComponents.mediaSourceFactory.value.createMediaSource(mediaItem)
            if (audioUrl != null) {
                val audioMediaItem = MediaItem.Builder()
                    .setUri(audioUrl)
                    .setMimeType("audio/*")
                    .build()
                val audioMediaSource = mediaComponents.mediaSourceFactory.value.createMediaSource(audioMediaItem)
                // Video and audio play together as one merged source.
                source = MergingMediaSource(source, audioMediaSource)
            }
            source
        }
        VideoPlayerContent(mediaSource, posterUrl, videoPlaybackController, modifier)
    }
}
