/*
 * Names each status a device photo passes through on its way to a video, and bundles the shown
 * image with its like, its video result and that status.
 */
package imagine

import app.grok.imageedit.LocalImageStatus
import feedmodel.FeedImageState
import videogen.VideoGenerationResult

// A photo picked from the device on its way to a video (app.imagefeed3.ImageStateCollector's names for the statuses).
typealias LocalImageSelected = app.grok.imageedit.ProcessingInitial
typealias LocalImageUploaded = app.grok.imageedit.Uploaded
typealias LocalImageLiked = app.grok.imageedit.Liked
/**
 * Only the video-start step of Processing gets its own name here.
 */
typealias LocalImageGenerating = LocalImageStatus.Processing.VideoGenStarted
typealias LocalImageGenerated = LocalImageStatus.Completed
typealias LocalImageFailed = LocalImageStatus.Error

/** The image shown alone as its screen shows it: the image, its like, its video and a picked photo's status. */
data class FeedUiState(
    val image: FeedImageState,
    val isLiked: Boolean,
    val video: VideoGenerationResult?,
    val localImageStatus: LocalImageStatus?,
)
