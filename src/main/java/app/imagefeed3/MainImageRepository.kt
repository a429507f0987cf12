/*
 * Builds the state of the image a feed shows alone and runs the chain of a picked photo. The
 * seed's image becomes currentRequestFlow. It is combined with the video statuses, the liked posts
 * as a PostLookup and mediaState into a Quadruple, which one ImageStateCollector handles. A second
 * collector follows mediaState alone. The extension members below give the chain its names for the
 * uploader, the like call and the video start. resetGroup ends the chain by marking the photo
 * failed.
 */
package app.imagefeed3

import R.FileUploadCompressor
import app.feedback.AnalyticsTracker
import app.grok.imageedit.GenerationMode
import app.grok.imageedit.LocalImageStatus
import app.grok.imageedit.Liked
import app.grok.imageedit.ProcessingInitial
import app.model.PlatformUri
import app.result.FailureResult
import app.result.ImageFailure
import app.result.ImageSuccess
import feedmodel.FeedImageState
import feedmodel.LikeResponse
import grok_api_v2.UploadedFileSourceType
import imageprompt.SeedConfig
import imagine.FeedUiState
import imagine.LocalImageFailed
import imagine.LocalImageSelected
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import post.PostId
import posts.PostLookup
import result.ResultType
import tuples.Quadruple

/**
 * The image an image feed shows alone ([feedArgs]' image) and what its screen shows of it ([uiState]: its post and
 * like from the liked posts, its video from [service]). A photo picked from the device ([mediaState] starts at
 * [LocalImageSelected]) goes on to a video: uploaded by [uploader], liked (its post made) through [likeService], then
 * animated; [ImageStateCollector] drives both.
 */
class MainImageRepository(
    val feedArgs: SeedConfig,
    val scope: CoroutineScope,
    val dispatcher: CoroutineContext,
    val service: VideoGenerationRepository,
    val likeService: ImageGenerator,
    val uploader: FileUploadCompressor,
    val analytics: AnalyticsTracker,
) {
    /**
     * Null on a feed without a seed image, which leaves currentRequestFlow and mediaState null.
     */
    private val seedImage = feedArgs.image

    /**
     * The post id is wrapped in a PostId only when the seed has one; with no seed image this stays
     * null, and the combine below stays silent.
     */
    val currentRequestFlow = MutableStateFlow(seedImage?.let { FeedImageState(it.image, it.prompt, it.fullPrompt, it.postId?.let(::PostId)) })

    /** A photo not uploaded yet (no remote URL) starts picked; a remote image has no local status. */
    val mediaState = MutableStateFlow<LocalImageStatus?>(
        seedImage?.image?.takeIf { it.imageUrl.isEmpty() }?.localUri?.let { LocalImageSelected(it) },
    )

    /**
     * Starts null; nothing here assigns it.
     */
    val uiState = MutableStateFlow<FeedUiState?>(null)

    init {
        scope.launch {
            // combine emits only once every source has a value, then again on any change;
            // filterNotNull holds it back while there is no current image.
            combine(currentRequestFlow.filterNotNull(), service.videoStatuses, likeService.posts.map(::PostLookup), mediaState, ::Quadruple)
                .collect(ImageStateCollector(this@MainImageRepository, 0))
        }
        // A separate collector, built with 1 instead of 0, so changes to mediaState are handled
        // even while the combined flow has not emitted yet.
        scope.launch { mediaState.collect(ImageStateCollector(this@MainImageRepository, 1)) }
    }

    companion object {
        /** A step of the picked photo failed: its chain stops there, failed. */
        fun resetGroup(repository: MainImageRepository) {
            // Overwrites whatever step the photo had reached, so the status chain sees
            // LocalImageFailed next.
            repository.mediaState.value = LocalImageFailed
        }
    }
}

// The members the status chain calls, under its names.
internal val ProcessingInitial.uri get() = localImageUri
/**
 * These getters map the names the status chain uses onto the real members.
 */
internal val Liked.imageUrl get() = remoteImageUrl
internal val FileUploadCompressor.clients get() = repository
/**
 * Always the IO dispatcher, whatever the uploader is.
 */
internal val FileUploadCompressor.ioContext: CoroutineContext get() = Dispatchers.IO
internal val FileUploadCompressor.rpcLogger get() = config

/** Uploads the photo at [uri] as [source]; [compress] sends it as the JPEG the uploader makes of it. */
internal suspend fun FileUploadCompressor.uploadFile(uri: String, compress: Boolean, source: UploadedFileSourceType) =
    upload(PlatformUri(uri), compress, source)

/** Likes the image at [imageUrl] (its post made first when it has none); [prompt] is its prompt. */
internal suspend fun ImageGenerator.likeImage(imageUrl: String, prompt: String, postId: String?): FailureResult<LikeResponse> =
    when (val liked = like(imageUrl, prompt, postId)) {
        is ResultType.Success -> ImageSuccess(LikeResponse(liked.value))
        is ResultType.Failure -> ImageFailure(liked.message, liked.cause)
    }

/** Starts a video of the image at [imageUrl] with its post as the source; a start that throws is the failure. */
internal suspend fun VideoGenerationRepository.startVideoGeneration(
    imageUrl: String,
    postId: PostId,
    mode: GenerationMode?,
    prompt: String?,
    posterUrl: String?,
): Result<Unit> = try {
    // The poster falls back to the image and the prompt to empty: with posterUrl null and prompt
    // null, startGeneration gets (imageUrl, imageUrl, mode, postId, "").
    Result.success(startGeneration(imageUrl, posterUrl ?: imageUrl, mode, postId.value, prompt ?: ""))
} catch (e: Exception) {
    // Cancellation is rethrown so the coroutine still stops, instead of turning into a failed
    // Result.
    if (e is kotlinx.coroutines.CancellationException) throw e
    Result.failure(e)
}
