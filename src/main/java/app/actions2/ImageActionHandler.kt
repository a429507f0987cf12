/*
 * Turns a user action on a feed image into its side effect, inside one coroutine that dispatch
 * launches on the supplied scope. Each run goes through up to three checks in order: a content
 * access check from resolveEligibility, a permission check, and then the action itself. When a
 * check blocks the action, an event carrying the original arguments is emitted on the shared flow
 * instead. Actions that go ahead log an analytics event and hand work to the download repository,
 * the media service, the video generation repository, the like repository or a foreground download
 * service.
 */
package app.actions2

import ai.x.grok.image.video.GrokGeneratedVideoDownloadService
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import compat.ScaffoldArgs
import contentpolicy.ContentRequirements
import download.DownloadRepository
import eventnames.AnalyticsEventName
import features.FeatureGate
import feedsource.ImageSource
import flowext.mapState
import gateway.ImageGateway
import app.imagefeed3.ImageGenerator
import headerlookup.findHeaderProvider
import app.grok.imageedit.AnimateAction
import app.grok.imageedit.PromptMode as CustomPrompt
import imageedit.FeedbackSheetRequest
import app.grok.imageedit.ImageAction
import app.grok.imageedit.LikeImage
import app.grok.imageedit.MessageFeedback
import app.grok.imageedit.OpenFeedbackSheet
import app.grok.imageedit.PendingAction
import app.grok.imageedit.GenerationMode as PromptMode
import app.grok.imageedit.SaveImage
import app.grok.imageedit.ShareImage
import app.grok.imageedit.Speech
import app.grok.imageedit.SubmitFeedback
import app.grok.imageedit.UnlikeImage
import app.grok.imageedit.VideoGenerationState
import imagefeed.ImageWithPrompt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import logging.LogException
import logging.LogLevel
import logging.LoggerRegistry
import media.ImageService
import app.media.logging.MediaEventLogger
import app.imagefeed3.VideoGenerationRepository

/**
 * Every coroutine this class starts runs in scope, so cancelling that scope also cancels queued
 * actions and event emissions that have not finished.
 */
class ImageActionHandler(
    private val scope: CoroutineScope,
    private val repository: DownloadRepository,
    private val headers: ImageGateway,
    private val mediaStore: ImageService,
    private val preferences: VideoGenerationRepository,
    private val likeRepository: ImageGenerator,
    private val featureFlags: FeatureGate,
    val visibilityChecker: ScaffoldArgs,
    private val analytics: MediaEventLogger,
) {
    /**
     * This flow has no replay and no extra buffer. emit suspends until every current collector has
     * received the event, and an event emitted while nothing collects is dropped.
     */
    private val actions = MutableSharedFlow<ImageEmit>()
    val actionFlow: SharedFlow<ImageEmit> = actions.asSharedFlow()
    /**
     * This returns the same flow as actionFlow, so collecting both delivers each event to both
     * collectors.
     */
    val uiEvents: SharedFlow<ImageEmit> get() = actionFlow

    private val stateFlow = MutableStateFlow<PendingAction?>(null)
    val state: StateFlow<PendingAction?> = stateFlow.mapState(scope) { it }

    companion object {
        /**
         * These are property keys in animation analytics: the first two are prompt keys chosen by
         * prompt type, and redo carries isRedo as "true" or "false".
         */
        const val ANALYTICS_CUSTOM_PROMPT = "custom_prompt"
        const val ANALYTICS_REDO = "redo"
        const val ANALYTICS_SPEECH_TEXT = "speech_text"

        private const val TAG = "ImageActionHandler"
    }

    /**
     * Returns at once, and all work runs later in a launched coroutine. hasGrantedPermissions is
     * taken as given and is not checked against the system.
     */
    fun dispatch(
        action: ImageAction,
        imageWithPrompt: ImageWithPrompt,
        videoInfo: VideoGenerationState?,
        source: ImageSource,
        hasGrantedPermissions: Boolean,
    ) {
        scope.launch {
            // The access check runs before the permission check. A blocked animation therefore
            // asks for age verification even when permissions are also missing. Only AnimateAction
            // can be blocked here, because resolveEligibility returns null for every other action.
            val pendingAction = resolveEligibility(action, imageWithPrompt, source, videoInfo)
            if (pendingAction != null) {
                actions.emit(RequestAgeVerification(pendingAction))
                return@launch
            }
            // The when has no else branch, so a new ImageAction subtype fails to compile until it
            // is listed here and in the next check.
            val needsWriteStorage =
                when (action) {
                    SaveImage, ShareImage -> true
                    is AnimateAction, LikeImage, UnlikeImage, OpenFeedbackSheet, is SubmitFeedback -> false
                }
            val needsNotifications =
                when (action) {
                    // Only saving a video needs the notification permission, because that path
                    // starts a foreground service. For example, saving a video without permissions
                    // emits one request with both flags true, while sharing a video asks only for
                    // storage.
                    SaveImage -> videoInfo != null
                    ShareImage, is AnimateAction, LikeImage, UnlikeImage, OpenFeedbackSheet, is SubmitFeedback -> false
                }
            // Once hasGrantedPermissions is true, the action goes ahead whatever the two flags
            // say.
            if (!hasGrantedPermissions && (needsWriteStorage || needsNotifications)) {
                actions.emit(
                    RequestPermissionsForImageAction(
                        action = action,
                        imageWithPrompt = imageWithPrompt,
                        source = source,
                        videoGenerationState = videoInfo,
                        isExternalStoragePermissionRequired = needsWriteStorage,
                        isPostNotificationsPermissionRequired = needsNotifications,
                    )
                )
                return@launch
            }
            when (action) {
                SaveImage -> {
                    analytics.logEvent(
                        AnalyticsEventName.IMAGE_FEED_MEDIA_SAVED,
                        source,
                        imageWithPrompt,
                        videoInfo,
                    )
                    if (videoInfo != null) {
                        // Audio is left out when the playback volume is muted
                        val audioUrl =
                            (if (featureFlags.settings.current().volume == 0f) null else videoInfo)
                                ?.audioUrls?.firstOrNull()
                        val videoUrl = videoInfo.videoUrl
                        // Headers from all sources are merged into one map. Sources with no
                        // provider add nothing, and when two sources share a key, associate keeps
                        // the later value.
                        val authHeaders =
                            headers.headerSources
                                .flatMap { (findHeaderProvider(it.source)?.headers() ?: emptyMap()).entries }
                                .associate { it.key to it.value }
                        val context = headers.context
                        try {
                            val intent =
                                Intent(context, GrokGeneratedVideoDownloadService::class.java)
                                    .putExtra("EXTRA_VIDEO_URL", videoUrl)
                                    .putExtra("EXTRA_AUDIO_URL", audioUrl)
                            // Headers travel as string extras in a nested Bundle, because an
                            // Intent cannot carry a Map directly.
                            val bundle = Bundle()
                            for ((key, value) in authHeaders) {
                                bundle.putString(key, value)
                            }
                            // On Android, startForegroundService throws IllegalStateException when
                            // the app may not start a service from its current state. That
                            // exception is caught and logged, and the coroutine goes on.
                            context.startForegroundService(intent.putExtra("EXTRA_AUTH_HEADERS", bundle))
                        } catch (e: IllegalStateException) {
                            val message =
                                LoggerRegistry.format(
                                    "VideoDownload",
                                    "Couldn't start GrokGeneratedVideoDownloadService",
                                )
                            val exception = LogException(message, e)
                            // Only loggers whose minLevel is at or below Error receive the
                            // exception.
                            LoggerRegistry.loggers.values
                                .filter { it.minLevel() <= LogLevel.Error }
                                .forEach {
                                    it.log(
                                        "VideoDownload",
                                        exception,
                                        "Couldn't start GrokGeneratedVideoDownloadService",
                                    )
                                }
                        }
                        Toast.makeText(context, 2131820637, Toast.LENGTH_SHORT).show()
                    } else {
                        // With no video state, the still image is saved through the download
                        // repository.
                        repository.download(imageWithPrompt.image.url, false)
                    }
                }
                ShareImage -> {
                    analytics.logEvent(
                        AnalyticsEventName.IMAGE_FEED_MEDIA_SHARED,
                        source,
                        imageWithPrompt,
                        videoInfo,
                    )
                    if (videoInfo != null) {
                        // Uses the same audio rule as saving: when volume is 0f, audioUrl is null
                        // and only the video is shared.
                        val audioUrl =
                            (if (featureFlags.settings.current().volume == 0f) null else videoInfo)
                                ?.audioUrls?.firstOrNull()
                        val videoUrl = videoInfo.videoUrl
                        // The share runs in its own child coroutine, so the dispatch coroutine
                        // does not wait for it to finish.
                        scope.launch { mediaStore.shareVideo(videoUrl, audioUrl) }
                    } else {
                        scope.launch { mediaStore.share(imageWithPrompt.image.url) }
                    }
                }
                is AnimateAction -> {
                    val mode = action.mode
                    // prompt is non-null only when mode is a PromptMode that carries a prompt. Any
                    // other mode, including null, takes the generic animate event below.
                    val prompt = (mode as? PromptMode)?.prompt
                    val isRedo = action.isRedo
                    if (mode is PromptMode && prompt != null) {
                        val redoProperties = arrayOf(ANALYTICS_REDO to isRedo.toString())
                        // The when covers CustomPrompt and Speech without an else. For example, a
                        // Speech prompt "hi" with isRedo false logs the speech event with
                        // speech_text=hi and redo=false.
                        val (event, promptKey) =
                            when (mode) {
                                is CustomPrompt ->
                                    AnalyticsEventName.IMAGE_FEED_CUSTOM_VIDEO_PROMPT_SENT to
                                        ANALYTICS_CUSTOM_PROMPT
                                is Speech ->
                                    AnalyticsEventName.IMAGE_FEED_VIDEO_GEN_SPEECH_TEXT_SENT to
                                        ANALYTICS_SPEECH_TEXT
                            }
                        analytics.logEvent(
                            event,
                            source,
                            imageWithPrompt,
                            videoInfo,
                            promptKey to prompt,
                            *redoProperties,
                        )
                    } else {
                        // This event records the mode through modeName, because no prompt text is
                        // available.
                        analytics.logEvent(
                            AnalyticsEventName.IMAGE_FEED_ANIMATE_CLICKED,
                            source,
                            imageWithPrompt,
                            videoInfo,
                            "mode" to MediaEventLogger.modeName(action.mode),
                            ANALYTICS_REDO to isRedo.toString(),
                        )
                    }
                    // Generation starts after either analytics branch, and receives a null prompt
                    // when no prompt was found.
                    scope.launch { preferences.generateVideo(action, mode, prompt, imageWithPrompt) }
                }
                LikeImage -> {
                    analytics.logEvent(
                        AnalyticsEventName.IMAGE_FEED_MEDIA_LIKED,
                        source,
                        imageWithPrompt,
                        videoInfo,
                    )
                    scope.launch {
                        // like accepts a null postId, but unlike below cannot run without one.
                        likeRepository.like(
                            imageWithPrompt.image.url,
                            imageWithPrompt.prompt,
                            imageWithPrompt.postId,
                        )
                    }
                }
                UnlikeImage -> {
                    scope.launch {
                        val postId = imageWithPrompt.postId
                        if (postId != null) {
                            likeRepository.unlike(postId)
                        } else {
                            // When there is no post ID, nothing is unliked, and the image URL is
                            // logged at error level so the failed attempt can be traced.
                            val message = "Unlike: Post ID is null. Image url: ${imageWithPrompt.image.url}"
                            val exception = LogException(LoggerRegistry.format(TAG, message), null)
                            LoggerRegistry.loggers.values
                                .filter { it.minLevel() <= LogLevel.Error }
                                .forEach { it.log(TAG, exception, message) }
                        }
                    }
                }
                OpenFeedbackSheet -> {
                    // This goes through the same event flow, so the sheet request is lost if
                    // nothing is collecting at that moment.
                    scope.launch {
                        actions.emit(
                            ShowFeedbackSheet(FeedbackSheetRequest(imageWithPrompt, source, videoInfo))
                        )
                    }
                }
                is SubmitFeedback -> {
                    val feedback = action.feedback
                    // listOfNotNull removes only the null third entry. The prompt and category
                    // pairs are always kept, even when their values are null, and feedback_message
                    // appears only for MessageFeedback.
                    val properties =
                        listOfNotNull(
                            "prompt" to imageWithPrompt.prompt,
                            "feedback_category" to feedback.category,
                            if (feedback is MessageFeedback) "feedback_message" to feedback.message else null,
                        )
                    analytics.logEvent(
                        AnalyticsEventName.IMAGE_FEED_IMAGE_FEEDBACK_SUBMITTED,
                        source,
                        imageWithPrompt,
                        videoInfo,
                        *properties.toTypedArray(),
                    )
                }
            }
        }
    }

    /**
     * Returns a pending action when the requested animation mode needs a content access level
     * that the user does not have yet, otherwise null.
     */
    private suspend fun resolveEligibility(
        action: ImageAction,
        imageWithPrompt: ImageWithPrompt,
        source: ImageSource,
        videoInfo: VideoGenerationState?,
    ): PendingAction? {
        // The restricted check comes first, so a restricted mode that is also a CustomPrompt gets
        // the restrictedMode requirement instead of the customPrompt one.
        val requirement =
            if (action is AnimateAction) {
                val mode = action.mode
                if (mode != null && mode.isRestricted) {
                    ContentRequirements.restrictedMode()
                } else if (action.mode is CustomPrompt) {
                    ContentRequirements.customPrompt()
                } else {
                    null
                }
            } else {
                null
            }
        // When there is no requirement, or it is waived, the status lookup is skipped altogether.
        if (requirement == null || requirement.isWaived()) return null
        val status = visibilityChecker.status()
        // The PendingAction keeps the requirement that failed along with the original arguments.
        // dispatch wraps it in RequestAgeVerification and stops.
        if (!requirement.isSatisfiedBy(status)) {
            return PendingAction(action, imageWithPrompt, source, videoInfo, requirement)
        }
        return null
    }
}
