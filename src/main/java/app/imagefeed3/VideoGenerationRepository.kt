/*
 * Tracks video generation per image URL. startGeneration records analytics, cancels any job
 * already running for that URL under a mutex, marks the URL's state, and launches a collection of
 * conversationRepository.generateVideo in the computation context. Streamed responses go to
 * handleGenerationResponse, which replaces the URL's state, records metadata for finished videos
 * and reports errors. A failed stream goes to handleGenerationFailure, which reports the error,
 * stores it and drops the job. Every emission of the image generator's state flow clears all video
 * states; observers read videoStates or videoStatuses and events.
 */
package app.imagefeed3

import app.analytics.track
import app.feedback.AnalyticsEvent
import app.feedback.AnalyticsTracker
import app.flowutils.launchCollect
import app.imageedit.ImageUrlType
import app.grok.imageedit.VideoErrorEvent
import app.grok.imageedit.VideoErrorType
import app.grok.imageedit.VideoGenerationState
import app.images.isUserUploadedImageUrl
import app.logging.LogLevel
import app.logging.LoggedException
import app.logging.LoggerRegistry
import app.media.logging.MediaEventLogger
import app.media.logging.PostCaches
import app.media.logging.VideoLoggingMetadata
import results.OptionalResult
import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStatus
import grok_api.AddResponseResponse
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Repository responsible for video generation.
 */
class VideoGenerationRepository(
    private val conversationRepository: ConversationRepository2,
    private val coroutineScope: CoroutineScope,
    private val computationContext: CoroutineContext,
    imageGenerator: ImageGenerator,
    private val analytics: AnalyticsTracker,
    private val mediaLoggingMetadataTracker: PostCaches,
) {

    /**
     * Keyed by image URL. Every change copies the map, edits the copy and assigns it back, so the
     * StateFlow sees a new value.
     */
    private val _state = MutableStateFlow<Map<String, OptionalResult<VideoGenerationState>>>(emptyMap())
    /**
     * No replay and no buffer: emit suspends until current subscribers take the event, and with no
     * subscribers the event is dropped.
     */
    private val _events = MutableSharedFlow<VideoErrorEvent>()

    /**
     * Keyed by image URL like the state map. Entries are added under the mutex but removed in
     * handleGenerationFailure without it.
     */
    private val jobs = ConcurrentHashMap<String, Job>()
    private val mutex = Mutex()

    init {
        // Any image-generator state change wipes every URL's video state; running jobs are left
        // alone.
        imageGenerator.stateFlow.launchCollect(coroutineScope) {
            _state.value = emptyMap()
        }
    }

    /**
     * Starts video generation for the given image, cancelling one already running for it.
     */
    suspend fun startGeneration(
        imageUrl: String,
        posterUrl: String,
        urlType: ImageUrlType?,
        sourceId: String?,
        prompt: String
    ) {
        // The "prompt" property carries sourceId when present, otherwise the prompt text; "mode"
        // is "normal" when urlType is null.
        analytics.track(
            event = AnalyticsEvent.IMAGINE_VIDEO_GEN_START,
            "prompt" to (sourceId ?: prompt),
            "mode" to (urlType?.let { MediaEventLogger.modeName(it) } ?: "normal"),
            "image_url" to imageUrl,
        )

        // The mutex makes check, cancel and launch one step, so two starts for the same URL cannot
        // both see no job and launch twice.
        mutex.withLock {
            if (jobs.containsKey(imageUrl)) {
                val message = "Cancelling existing video generation for $imageUrl to start new one"
                LoggerRegistry.loggers.values
                    .filter { it.minLevel <= LogLevel.Debug }
                    .forEach { it.debug(TAG, message) }
                jobs[imageUrl]?.cancel()
                jobs.remove(imageUrl)
            }

            val current = _state.value.toMutableMap()
            // An existing entry becomes its previous(); Loading is used only when there is no
            // entry or previous() gives null.
            current[imageUrl] = current[imageUrl]?.previous() ?: OptionalResult.Loading()
            _state.value = current

            // launch returns at once, so startGeneration does not wait for the video. catch only
            // handles failures from the upstream flow, not exceptions thrown inside
            // handleGenerationResponse.
            jobs[imageUrl] = coroutineScope.launch(computationContext) {
                conversationRepository.generateVideo(imageUrl, posterUrl, urlType, sourceId, prompt)
                    .catch { handleGenerationFailure(imageUrl, it) }
                    .collect { handleGenerationResponse(imageUrl, it) }
            }
        }
    }

    /**
     * Handles one streamed message: a model_response finishes the generation and only triggers
     * analytics, while a streaming_video_generation_response updates the URL's state.
     */
    suspend fun handleGenerationResponse(imageUrl: String, response: AddResponseResponse) {
        val modelResponse = response.model_response

        // The analytics event uses the state already stored for the URL; if getOrNull yields
        // nothing, an error is logged instead and the event is skipped.
        if (modelResponse != null) {
            val success = _state.value[imageUrl]?.getOrNull()
            if (success != null) {
                analytics.track(
                    event = AnalyticsEvent.IMAGE_FEED_VIDEO_GENERATED,
                    "video_url" to success.videoUrl,
                    "image_url" to imageUrl,
                    "is_user_uploaded" to imageUrl.isUserUploadedImageUrl().toString(),
                    "model_name" to success.modelName,
                    "mode" to success.mode,
                )
            } else {
                val message = "No success state found for $imageUrl when expected. Skip logging image_feed_video_generated"
                val exception = LoggedException(LoggerRegistry.formatMessage(TAG, message), null)
                LoggerRegistry.loggers.values
                    .filter { it.minLevel <= LogLevel.Error }
                    .forEach { it.error(TAG, exception, message) }
            }

            return
        }

        // A response with neither field is ignored.
        val startGenerationResponse = response.streaming_video_generation_response ?: return
        val message = "Video generation response for $imageUrl: $startGenerationResponse"
        LoggerRegistry.loggers.values
            .filter { it.minLevel <= LogLevel.Debug }
            .forEach { it.debug(TAG, message) }

        val current = _state.value.toMutableMap()
        // The new state is derived from the streamed response together with the URL's current
        // entry.
        val updates = startGenerationResponse.toVideoGenerationState(imageUrl, current[imageUrl])
        current[imageUrl] = updates
        _state.value = current

        // Remember model and mode of the finished video for later media logging
        if (updates is OptionalResult.Result) {
            val state = updates.value
            // putIfAbsent keeps the first metadata recorded for a video URL; later responses for
            // the same URL do not overwrite it.
            mediaLoggingMetadataTracker.metadataByVideoUrl.putIfAbsent(
                state.videoUrl,
                VideoLoggingMetadata(modelName = state.modelName, mode = state.mode)
            )
        }
        // An error carried inside a response is emitted and logged, but unlike
        // handleGenerationFailure it leaves the job entry in place.
        if (updates is OptionalResult.Error) {
            val error = updates.error
            val errorType = error.toErrorType()
            _events.emit(VideoErrorEvent(errorType))
            logError(errorType, imageUrl, error)
        }
    }

    /**
     * Order matters here: the event is emitted before the state is set to Error, so subscribers
     * receive the event before the stored state changes; the job entry is then removed.
     */
    suspend fun handleGenerationFailure(imageUrl: String, error: Throwable) {
        val message = "Video generation failed for $imageUrl"
        val exception = LoggedException(LoggerRegistry.formatMessage(TAG, message), error)
        LoggerRegistry.loggers.values
            .filter { it.minLevel <= LogLevel.Error }
            .forEach { it.error(TAG, exception, message) }

        val errorType = error.toErrorType()

        _events.emit(VideoErrorEvent(errorType))
        logError(errorType, imageUrl, error)

        val current = _state.value.toMutableMap()
        current[imageUrl] = OptionalResult.Error(error)
        _state.value = current
        jobs.remove(imageUrl)
    }

    /**
     * For example, a GrpcException with status RESOURCE_EXHAUSTED maps to RATE_LIMIT_EXCEEDED, a
     * VideoModeratedException maps to MODERATED, and null or any other throwable maps to OTHER.
     */
    private fun Throwable?.toErrorType(): VideoErrorType {
        return when(this) {
            is VideoModeratedException -> VideoErrorType.MODERATED
            is GrpcException -> {
                if(grpcStatus.code == GrpcStatus.RESOURCE_EXHAUSTED.code) VideoErrorType.RATE_LIMIT_EXCEEDED
                else VideoErrorType.OTHER
            }
            else -> VideoErrorType.OTHER
        }
    }

    /**
     * Moderation is tracked as its own event with the type name; every other type goes to the
     * error event.
     */
    private fun logError(errorType: VideoErrorType, imageUrl: String, error: Throwable?) {
        when(errorType) {
            VideoErrorType.MODERATED -> analytics.track(AnalyticsEvent.IMAGE_FEED_VIDEO_GEN_MODERATED, "imageUrl" to imageUrl, "error" to errorType.name)
            else -> analytics.logEvent(
                event = AnalyticsEvent.IMAGE_FEED_VIDEO_GEN_ERROR,
                properties = buildMap<String, String> {
                    put("error", errorType.name)
                    put("imageUrl", imageUrl)
                    // With a null error or message, no "message" property is added. For example,
                    // "... error reading from server: EOF" is reported as "read: connection reset
                    // by peer".
                    error?.message?.let { msg ->
                        val parsedMsg = when {
                            msg.contains("error reading from server") -> "read: connection reset by peer"
                            msg.contains("connect: connection refused") -> "connect: connection refused"
                            else -> msg
                        }
                        put("message", parsedMsg)
                    }
                }
            )
        }
    }


    /** Starts the video of an animate action's image: its mode and prompt, the image's post as the source. */
    suspend fun generateVideo(action: app.grok.imageedit.AnimateAction, mode: app.grok.imageedit.GenerationMode?, prompt: String?, imageWithPrompt: imageprompt.ImageWithPrompt) =
        startGeneration(imageWithPrompt.image.url, imageWithPrompt.image.url, mode, imageWithPrompt.postId, prompt ?: "")

    // The states by image URL and the failures, under the names the feed's components read them.
    val videoStates: kotlinx.coroutines.flow.StateFlow<Map<String, OptionalResult<VideoGenerationState>>> get() = _state
    /**
     * Another name for the same flow as videoStates.
     */
    val videoStatuses get() = videoStates
    /**
     * Read-only view of the error events; see _events for delivery rules.
     */
    val events: kotlinx.coroutines.flow.SharedFlow<VideoErrorEvent> get() = _events

    companion object {
        private const val TAG = "VideoGenerationRepository"
    }
}
