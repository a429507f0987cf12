/*
 * Backs a gallery screen of liked media. It merges downloaded posts with per-image video
 * generation states into one observable UI state, and turns user feedback into navigation, image
 * actions or reloads. Results of image actions come back from the action handler through
 * handleImageActionResult, which can ask for storage permission and then re-dispatch the same
 * action. Lifecycle hooks reload posts on resume and close the feedback sheet on pause. One-off
 * messages such as video errors go out through eventFlow instead of uiState.
 */
package app.imagefeed

import app.actions2.CompositeFeatureApi
import app.actions2.ImageActionHandler
import app.actions2.ImageInitEvent
import app.actions2.ImageLoadRequested
import app.actions2.RequestAgeVerification
import app.actions2.RequestPermissionsForImageAction
import app.actions2.ShowFeedbackSheet
import app.actions2.ShowVideoGenInput
import app.actions2.UiAction
import app.feedback.AnalyticsEvent
import app.feedback.AnalyticsTracker
import app.flowutils.launchCollect
import app.grok.imageedit.ImageTabConfig
import app.grok.imageedit.SubmitFeedback
import app.grok.imageedit.VideoErrorEvent
import app.imagefeed.network.MediaLoader
import app.imagefeed2.ChatEvent
import app.imagefeed2.ChatItem
import app.imagefeed2.Feedback
import app.imagefeed2.ImageFeedEvent
import app.imagefeed2.LikedPostsState
import app.imagefeed2.MessageAction
import app.imagefeed2.OnImageActionClicked2
import app.imagefeed2.OnImageClicked2
import app.imagefeed2.OnRefresh
import app.imagefeed3.VideoGenerationRepository
import app.imagemodel.ImageDetailArgs
import app.imageutils.isSpanUrl
import app.media.logging.MediaEventLogger
import app.media2.TaggedHolder
import app.mediasource.ImageSource
import app.imagefeed3.ImageGenerator
import app.permissions.FeedbackActionEvent
import app.permissions.PermissionManager
import app.result.EmptyResult
import app.result.LoadedResult
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.lifecycle.doOnPause
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ImageFeedComponent2(
    componentContext: ComponentContext,
    private val navigation: TaggedHolder,
    private val downloader: ImageGenerator,
    videoGenerationRepository: VideoGenerationRepository,
    imageEditComponent: CompositeFeatureApi.Factory,
    private val mediaLoader: MediaLoader,
    private val analytics: AnalyticsTracker,
    private val permissionManager: PermissionManager,
    private val tracker: MediaEventLogger,
    scopeArgs: CoroutineContext,
) : ComponentContext by componentContext {

    /**
     * The SupervisorJob keeps one failed child, such as the config load, from cancelling the
     * collectors. The scope comes from the lifecycle and is cancelled when the component is
     * destroyed.
     */
    public val scope: CoroutineScope = coroutineScope(scopeArgs + SupervisorJob())

    private val imageSaver: ImageActionHandler =
        imageEditComponent.create(scope)

    /**
     * Starts empty, with a default tab config and no feedback sheet, until posts and config
     * arrive.
     */
    private val mutableUiState: MutableStateFlow<LikedPostsState> =
        MutableStateFlow(LikedPostsState(EmptyResult(null, null), ImageTabConfig(), null))

    val uiState: StateFlow<LikedPostsState> =
        mutableUiState.asStateFlow()

    /**
     * Has no replay and no buffer, so events emitted while nothing collects are dropped.
     */
    private val mutableEventFlow: MutableSharedFlow<ImageFeedEvent> = MutableSharedFlow()

    val eventFlow: SharedFlow<ImageFeedEvent> =
        mutableEventFlow.asSharedFlow()

    init {
        // Each post is paired with the video state stored under its imageUrl, or null if there is
        // none. For example, posts A and B with a state only for A's URL give [(A, stateA), (B,
        // null)]. An empty list becomes EmptyResult rather than an empty LoadedResult.
        combine(
            downloader.posts,
            videoGenerationRepository.videoStates,
            ::Pair,
        ).map { (posts, videoStates) -> posts.map { post -> post to videoStates[post.imageUrl] } }
            .launchCollect(scope) { posts ->
                mutableUiState.update { it.copy(likedMediaPostsResult = if (posts.isEmpty()) EmptyResult(null, null) else LoadedResult(posts)) }
            }
        imageSaver.uiEvents.launchCollect(scope, ::handleImageActionResult)
        // Only VideoErrorEvent produces a user message; other events pass through with no effect.
        videoGenerationRepository.events.launchCollect(scope) {
            when (it) {
                is VideoErrorEvent -> mutableEventFlow.emit(MessageAction(it.message))
            }
        }

        // The config is loaded once per component, separately from the posts.
        scope.launch {
            val config = mediaLoader.loadConfig()
            mutableUiState.update { it.copy(config = config) }
        }

        // Posts reload on every resume. The load runs in the downloader's own scope, not in this
        // component's scope.
        componentContext.lifecycle.doOnResume { downloader.scope.launch { downloader.loadPosts() } }
        componentContext.lifecycle.doOnPause { resetState() }

        analytics.trackEvent(AnalyticsEvent.IMAGE_FEED_GALLERY_OPENED)
    }

    private fun handleImageActionResult(
        uiAction: UiAction,
    ) {
        when (uiAction) {
            is RequestPermissionsForImageAction -> scope.launch {
                val granted =
                    permissionManager.requestPermissions(listOf(FeedbackActionEvent.WRITE_EXTERNAL_STORAGE), null)
                // If permission is denied, nothing happens. If it is granted, the original action
                // is dispatched again with true as the permission flag, whereas the first dispatch
                // in onEvent passes false.
                if (granted.isGranted())
                    imageSaver.dispatch(
                        uiAction.action,
                        uiAction.imageWithPrompt,
                        uiAction.videoGenerationState,
                        uiAction.source,
                        true,
                    )
            }

            is ShowFeedbackSheet -> mutableUiState.update {
                it.copy(
                    feedbackSheetState = uiAction.feedbackSheetState
                )
            }

            is RequestAgeVerification -> Unit
            is ShowVideoGenInput -> Unit
            is ImageLoadRequested -> Unit
            ImageInitEvent -> Unit
        }
    }

    fun resetState() {
        mutableUiState.update { it.copy(feedbackSheetState = null) }
    }

    fun onEvent(event: Feedback) {
        when (event) {
            is OnImageClicked2 -> {
                // Posts without an imageWithPrompt can't be opened and are skipped.
                val url = event.post.imageWithPrompt ?: return
                tracker.logImageSelected(url, ImageSource.Library)
                navigation.openImage(ImageDetailArgs(url, url.isSpanUrl()))
            }

            is OnImageActionClicked2 -> {
                // Always sends false for permissions first. The handler can then reply with
                // RequestPermissionsForImageAction, which leads back to handleImageActionResult.
                imageSaver.dispatch(
                    action = event.action,
                    imageWithPrompt = event.imageWithPrompt,
                    videoInfo = event.videoGenerationState,
                    hasGrantedPermissions = false,
                    source = ImageSource.Library,
                )
                // Submitting feedback also closes the sheet, so it doesn't stay open after use.
                if (event.action is SubmitFeedback) {
                    resetState()
                }
            }

            is OnRefresh -> downloader.scope.launch { downloader.loadPosts() }
            is ChatEvent -> navigation.openChat()
            // Clears the feedback sheet through the same path used on pause.
            ChatItem -> resetState()
        }
    }

    companion object
}
