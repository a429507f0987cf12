/*
 * One FlowCollector serves two streams, chosen by mode. Mode 0 merges a feed image, a video map
 * keyed by image URL, a post lookup and a local status into repository.uiState. Any other mode
 * drives the local-image pipeline. Selected launches UploadImageTask, and Uploaded launches
 * LikeImageTask after patching the current request. Liked starts video generation and sets
 * mediaState to LocalImageGenerating. The two tasks write LocalImageUploaded and LocalImageLiked
 * into mediaState. Every failure resets the group through MainImageRepository.resetGroup before
 * logging.
 */
package app.imagefeed3

import feedmodel.FeedImageState
import imagine.FeedUiState
import imagine.LocalImageFailed
import imagine.LocalImageGenerated
import imagine.LocalImageGenerating
import imagine.LocalImageLiked
import imagine.LocalImageSelected
import app.grok.imageedit.LocalImageStatus
import imagine.LocalImageUploaded
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.LogLevel
import logging.LoggedException
import logging.LoggerRegistry
import posts.PostLookup
import tuples.Quadruple
import video.VideoReady
import video.VideoStatus
import videoui.toVideoUiState

/**
 * Collects either the combined feed state (mode 0) or the local image status (any other mode).
 */
class ImageStateCollector(
    private val repository: MainImageRepository,
    private val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 needs a Quadruple in exactly this order; a value of another shape fails
                // at one of these casts.
                val quadruple = value as Quadruple<*, *, *, *>
                val image = quadruple.first as FeedImageState
                val videos = quadruple.second as Map<*, *>
                val posts = quadruple.third as PostLookup
                val localStatus = quadruple.fourth as LocalImageStatus?
                val imageUrl = image.image.imageUrl
                // When no video is stored for this image URL, videoUi stays null and the local
                // status is left alone.
                val video = videos[imageUrl] as VideoStatus?
                val videoUi = if (video != null) {
                    // A finished video ends a running local generation.
                    if (video is VideoReady && localStatus is LocalImageGenerating) {
                        repository.mediaState.update { LocalImageGenerated }
                    }
                    video.toVideoUiState()
                } else {
                    null
                }
                // The resolved post supplies both the postId copied into the image and the liked
                // flag.
                val post = posts.resolve(image.postId, imageUrl, image.mode)
                // The previous ui state is ignored, because every emission builds a complete
                // FeedUiState.
                repository.uiState.update {
                    FeedUiState(image.copy(postId = post.postId), post.isLiked, videoUi, localStatus)
                }
            }
            else -> handleStatus(value as LocalImageStatus?)
        }
    }

    suspend fun handleStatus(status: LocalImageStatus?) {
        // Only loggers whose minLevel is Debug or lower receive the message, and with none of them
        // the loop does nothing.
        val debugLoggers = LoggerRegistry.loggers.values.filter { it.minLevel <= LogLevel.Debug }
        val message = "Local image status: $status"
        for (logger in debugLoggers) {
            logger.debug("MainImageRepository", message)
        }
        when (status) {
            is LocalImageSelected -> {
                val uri = status.uri
                // The upload runs in repository.scope on repository.dispatcher, so this handler
                // returns without waiting for it.
                repository.scope.launch(repository.dispatcher) { UploadImageTask(repository, uri).run() }
            }
            is LocalImageUploaded -> {
                // Only the image URL of the current request changes, and a null request stays
                // null.
                repository.currentRequestFlow.update { current ->
                    current?.copy(image = current.image.copy(imageUrl = status.imageUrl))
                }
                val imageUrl = status.imageUrl
                // Without feed image arguments the prompt becomes an empty string, and it goes
                // into LikeImageTask's kind parameter.
                val prompt = repository.feedArgs.image?.prompt ?: ""
                repository.scope.launch(repository.dispatcher) { LikeImageTask(repository, imageUrl, prompt).run() }
            }
            is LocalImageLiked -> {
                repository.currentRequestFlow.update { it?.copy(postId = status.postId) }
                // This call is made directly, so the collector suspends until video generation has
                // been requested.
                val result = repository.service.startVideoGeneration(status.imageUrl, status.postId, null, null, null)
                // Success and failure are checked separately, so on failure mediaState keeps its
                // old value while the group is reset and the error is logged.
                if (result.isSuccess) {
                    repository.mediaState.update { LocalImageGenerating }
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    MainImageRepository.resetGroup(repository)
                    val exception = LoggedException(
                        LoggerRegistry.format("MainImageRepository", "Failed to start video generation"),
                        error
                    )
                    val errorLoggers = LoggerRegistry.loggers.values.filter { it.minLevel <= LogLevel.Error }
                    for (logger in errorLoggers) {
                        logger.error("MainImageRepository", exception, "Failed to start video generation")
                    }
                }
            }
            // These statuses and null need no action in this handler.
            LocalImageGenerating, LocalImageGenerated, LocalImageFailed, null -> Unit
            // The statuses that block an image's actions (queued, uploading, generating) stop here too.
            else -> Unit
        }
    }
}
