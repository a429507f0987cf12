/*
 * Renders one tile of an image feed: a placeholder with the remote image over it, a liked icon or
 * a video-status overlay, an action row and, in fullscreen, an options button. Long-pressing an
 * unliked tile requests focus, and the focus callback reports the tile's image id upward through
 * onFocusedImageChange. The parent passes that id back as focusedImage, so every other tile draws
 * a scrim over itself. MediaOverlay chooses the overlay from the video generation result, and
 * drawBorder paints the scrim.
 */
package ai.x.grok.image.ui.internal

import C0.ImageRef
import Ee.ActionButton
import Ee.PlayButton
import Ee.defaultThemeVariant
import Gc.LocalThemeVariant
import Gc.Palette
import Gc.SharedElementScope
import I3.toUrl
import I9.ProgressRing
import J8.AppIcon
import Jc.LocalThemeColors
import Jc.LocalThemeColorsFactory
import O3.w_2
import Rd.VideoGenerationFinished
import Rd.VideoGenerationModerationPending
import Rd.VideoGenerationPending
import Rd.VideoGenerationResult
import T0.RemoteImage
import Z.ImageFeedItem
import app.compose.screens.V3_2
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import b0.ActionImageFeedItem
import b0.ImageFeedAction
import nd.ResourceIcon
import q3.c_2
import app.util3.ImageFeedActionRow

/**
 * Padding used around the progress ring, the play button and the fullscreen options button.
 */
val ItemSpacing = 8.dp
val ImageMaxHeight = 180.dp

@Suppress("CyclomaticComplexMethod", "LongMethod", "LongParameterList")
@Composable
fun SharedElementScope.ImageItem(
    imageItem: ImageFeedItem,
    onImageClicked: (ImageFeedItem) -> Unit,
    onImageActionClicked: (ActionImageFeedItem?, ImageFeedAction) -> Unit,
    focusedImage: ImageRef?,
    onFocusedImageChange: (ImageRef?) -> Unit,
    modifier: Modifier,
) {
    // One shape clips the tile, the placeholder background and the remote image, so all three have
    // matching corners.
    val imageShape = V3_2.a.current.a
    // The opacity target grows with load progress and is animated between targets; for example,
    // progress 0 targets 0.4 and progress 0.3 targets 0.7.
    val focusedImageAlpha by animateFloatAsState(
        .4f + imageItem.progress,
        label = "ImageProgressAlpha"
    )
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Any focused image anywhere in the feed raises the scrim target to 0.3 for this tile, and
    // clearing focus animates it back to 0.
    val dimAlpha by animateFloatAsState(
        targetValue = if (focusedImage != null) 0.3f else 0f,
        label = "dimAlpha"
    )
    var highlightColor by remember { mutableStateOf(Color.Transparent) }
    val imageId = imageItem.imageId
    // This copies the animated value into a plain Float so the draw lambda below can capture it.
    val dimAmount = dimAlpha

    val focusModifier = modifier
        // Dims every image except the focused one
        .drawWithContent {
            drawContent()
            // The focused tile itself and every tile with no focus set skip the scrim.
            if (focusedImage != null && focusedImage != imageId) {
                drawBorder(dimAmount)
            }
        }
        .padding(1.dp)
        .onFocusChanged {
            // Gaining focus reports this tile's id and losing it reports null; a tile whose
            // imageId is null reports null either way.
            onFocusedImageChange(if (it.isFocused) imageId else null)
        }

    // Focus highlight: scales the item and reports the highlight color
    val isHighlighted = remember { mutableStateOf(false) }
    // A highlighted tile is lifted to z-index 1 so it draws above its neighbours.
    val highlightZIndex by remember { derivedStateOf { if (isHighlighted.value) 1f else 0f } }
    // onGloballyPositioned keeps this updated for FocusHighlightElement, which receives the same
    // state object.
    val highlightCoordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }
    // 16dp is converted to pixels with the current density before it is handed to the highlight
    // element.
    val highlightRadius = with(LocalDensity.current) { 16.dp.toPx() }
    // With aspectRatio(2 / 3f) the height is 1.5 times the width, so a tile 120dp wide is 180dp
    // tall.
    val highlightedModifier = focusModifier
        .onGloballyPositioned { highlightCoordinates.value = it }
        .then(
            FocusHighlightElement(
                0.95f,
                1.08f,
                isHighlighted,
                highlightRadius,
                highlightCoordinates
            ) { color, _ -> highlightColor = color }
        )
        .zIndex(highlightZIndex)
        .focusRequester(focusRequester)
        .focusTarget()
        .alpha(focusedImageAlpha)
        .clip(imageShape)
        .aspectRatio(2 / 3f)

    // Clicks need both an id and a fully loaded image; progress 0.99 leaves the tile unclickable.
    val isClickEnabled = imageId != null && imageItem.progress == 1f
    // Liked tiles get no long-press. On other tiles a long-press requests focus, and that focus
    // change then reaches onFocusChanged.
    val onLongClick: (() -> Unit)? = if (imageItem.isLiked) {
        null
    } else {
        remember { { focusRequester.requestFocus() } }
    }
    // The lambda is keyed on the item, so a new ImageFeedItem produces a click handler bound to
    // it.
    val onClick = remember(onImageClicked, imageItem) { { onImageClicked(imageItem) } }

    Box(
        modifier = highlightedModifier.combinedClickable(
            enabled = isClickEnabled,
            onLongClick = onLongClick,
            onClick = onClick
        ),
        contentAlignment = c_2.f
    ) {
        // Theme colors fall back to the factory when none are provided
        val colors = LocalThemeColors.current
            ?: LocalThemeColorsFactory.current.create(LocalThemeVariant.current ?: defaultThemeVariant())
        // The placeholder fills the tile behind the image and remains the only content when
        // imageId is null.
        Box(
            Modifier
                .fillMaxSize()
                .background(colors.placeholder, imageShape)
        )
        val videoStatus = imageItem.videoStatus
        // Only these two states count as in progress; a finished result or a null status does not.
        val isVideoInProgress =
            videoStatus is VideoGenerationModerationPending || videoStatus is VideoGenerationPending
        if (imageId != null) {
            // The shared-element key is imageId.id, so a transition can pair this image with
            // another element that uses the same id.
            RemoteImage(
                imageId.toUrl(),
                null,
                Modifier
                    .sharedElement(rememberSharedContentState(imageId.id))
                    .fillMaxWidth()
                    .clip(imageShape),
                imageItem.prompt?.toUrl(),
                w_2.b
            )
            val actionItem = imageItem.actionItem
            // Liked tiles show a fixed icon in place of the overlay. Unliked tiles show the
            // overlay only at progress 1f, and tiles still loading show neither.
            if (imageItem.isLiked) {
                AppIcon(
                    ResourceIcon(2131231355, false),
                    null,
                    Modifier
                        .padding(12.dp)
                        .align(c_2.j)
                )
            } else if (imageItem.progress == 1f) {
                // isVideoInProgress is a key, so the lambda is rebuilt when the status changes and
                // clicks are ignored while a video is pending or awaiting moderation.
                val onOverlayClick = remember(actionItem, onImageActionClicked, isVideoInProgress) {
                    {
                        if (!isVideoInProgress) {
                            onImageActionClicked(actionItem, ImageFeedAction.PlayVideo)
                        }
                    }
                }
                MediaOverlay(videoStatus, onOverlayClick)
            }
            val isFocused = focusedImage == imageId
            val onActionClicked = remember(actionItem, onImageActionClicked) {
                { action: ImageFeedAction -> onImageActionClicked(actionItem, action) }
            }
            // Closing clears the parent's focused id and then drops focus from the focus manager.
            val onCloseClicked = remember(onFocusedImageChange, focusManager) {
                {
                    onFocusedImageChange(null)
                    focusManager.clearFocus()
                }
            }
            // highlightColor is the latest colour stored by the FocusHighlightElement callback,
            // and it starts as transparent.
            ImageFeedActionRow(
                isFocused,
                imageItem.isFullscreen,
                onActionClicked,
                onCloseClicked,
                isVideoInProgress,
                null,
                highlightColor,
                Color.Transparent
            )
            // Inside this branch actionItem is known to be non-null, so the options callback
            // always passes a real item.
            if (imageItem.isFullscreen && actionItem != null) {
                val onOptionsClicked = remember(actionItem, onImageActionClicked) {
                    { onImageActionClicked(actionItem, ImageFeedAction.Options) }
                }
                ActionButton(
                    Modifier
                        .align(c_2.d)
                        .padding(ItemSpacing),
                    onOptionsClicked
                )
            }
        }
    }
}

/**
 * Picks the overlay from the video result. A pending result shows a progress ring, moderation
 * shows an icon, and a finished or null result shows a play button that calls onClick.
 */
@Composable
fun BoxScope.MediaOverlay(
    videoResult: VideoGenerationResult?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    when (videoResult) {
        is VideoGenerationPending -> {
            // A pending result with no progress value animates toward 0.
            val progress by animateFloatAsState(videoResult.progress ?: 0f, label = "VideoProgress")
            val colors = LocalThemeColors.current
                ?: LocalThemeColorsFactory.current.create(LocalThemeVariant.current ?: defaultThemeVariant())
            ProgressRing(
                progress,
                0f,
                0,
                colors.progressIndicator,
                modifier
                    .padding(ItemSpacing)
                    .align(c_2.j)
                    .size(32.dp)
            )
        }
        is VideoGenerationModerationPending -> AppIcon(
            ResourceIcon(2131231359, false),
            null,
            modifier
                .padding(12.dp)
                .align(c_2.h),
            Palette.iconTint
        )
        is VideoGenerationFinished, null -> PlayButton(
            modifier
                .padding(ItemSpacing)
                .align(c_2.j),
            onClick
        )
    }
}

/**
 * Despite the parameter name, the value is used as the alpha of a scrim rectangle that fills the
 * whole draw area, and no stroke is drawn.
 */
fun DrawScope.drawBorder(strokeWidth: Float) {
    drawRect(Palette.scrim.copy(alpha = strokeWidth))
}
