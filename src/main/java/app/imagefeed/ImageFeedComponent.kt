/*
 * Runs an image feed screen, with state and navigation driven by many upstream data sources. The
 * constructor starts two feed coroutines and sends each source into an ImageFeedCollector bound to
 * this component: video generation, image processing and upload status, the local gallery, the
 * action handler, user settings, network status and completed videos. All of this runs in one
 * supervised scope that ends with the component's lifecycle. UI state lives in a saveable
 * MutableStateFlow exposed read-only, and one-off signals go through a shared flow. User input
 * enters through onEvent and handleEvent, which update state by copy, hand work to helper scopes
 * or call the navigation callbacks.
 */
package app.imagefeed

import app.feedback.AnalyticsEvent
import app.feedback.AnalyticsTracker
import app.common.ImageFeedCallbacks
import app.common.collectIn
import app.common.lambda.MergedBoundLambda
import app.common.lambda.MergedLambda
import app.core.ResumeCallbacks
import app.core.StateFlowMapping
import app.core.flow.CombinedFlow
import app.coroutines.launchSafely
import app.download.ImageDownloader
import app.features.FeatureFlagProvider
import app.imagefeed.model.AgeVerificationCancelled
import app.imagefeed.model.AgeVerificationDialogDismissed
import app.imagefeed.model.AgeVerificationEvent
import app.imagefeed.model.ImageFeed
import app.imagefeed2.ImageFeedEvent
import app.imagefeed.model.ImageFeedInput
import app.imagefeed2.ImageFeedState
import app.imagefeed.model.LightboxEvent
import app.imagefeed.model.OnAgeVerificationSubmitted
import app.imagefeed.model.OnBackClicked
import app.imagefeed.model.OnBannerDismissed
import app.imagefeed.model.OnDismissClicked
import app.imagefeed.model.OnEditImageClicked
import app.imagefeed2.OnImageActionClicked
import app.imagefeed2.OnImageClicked
import app.imagefeed.model.OnLightboxClosed
import app.imagefeed.model.OnLightboxDismissed
import app.imagefeed.model.OnLightboxEditPrompt
import app.imagefeed.model.OnLightboxImageAction
import app.imagefeed.model.OnLightboxItemAction
import app.imagefeed.model.OnLightboxPromptSent
import app.imagefeed.model.OnLightboxShown
import app.imagefeed.model.OnLightboxUpgradeClicked
import app.imagefeed.model.OnLoadMoreRequested
import app.imagefeed2.OnLocalGalleryEvent
import app.imagefeed2.OnPreferredMainMediaDisplayModeChanged
import app.imagefeed.model.OnPromptEditDismissed
import app.imagefeed2.OnPromptEditRequested
import app.imagefeed.model.OnRateLimitUpgradeClicked
import app.imagefeed.model.OnRefreshRequested
import app.imagefeed.model.OnScrolledToIndex
import app.imagefeed2.OnTextMessageSent
import app.actions2.ImageActionHandler
import app.imagine.actions.ImageActionHandlerFactory
import app.imagine.image.GeneratedImage
import app.grok.imageedit.AnimateAction
import app.imagine.model.IdleAgeVerification
import app.imagine.model.MainMediaDisplayMode
import app.imagine.model.PendingAgeVerification
import app.imagine.model.RemixAction
import app.imagine.model.RemixContext
import app.imagine.navigation.ImageWithPrompt
import app.imagine.navigation.SeedConfig
import app.imagine.processing.ImageFeedDataSource
import app.imagine.processing.ImageProcessingManager
import app.imagine.processing.ImageProcessingManagerFactory
import app.imagine.processing.LoadMoreBlock
import app.imagine.processing.LocalGalleryEventBlock
import app.imagine.processing.LocalGalleryManager
import app.imagine.processing.LocalGalleryManagerProvider
import app.imagine.processing.RefreshBlock
import app.imagine.processing.SubmitPromptBlock
import app.imagine.source.ImageSource
import app.imagine.status.GeneratedVideo
import app.imagine.status.GeneratingVideo
import app.imagine.tracking.ImageInteractionTracker
import app.imagefeed3.VideoGenerationRepository
import app.imagine.video.VideoGenerationTracker
import app.imagine.video.VideoGenerationTrackerFactory
import app.lifecycle.LifecycleTracker
import app.logging.LogLevel
import app.logging.Loggers
import app.network.NetworkStatusProvider
import app.notifications.ImageFeedNotifier
import app.resources.ResourceProvider
import app.settings.UserSettingsRepository
import app.websocket.ImageWebSocketRegistry
import app.websocket.RegistryLifecycleCallbacks
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.lifecycle.subscribe
import com.arkivanov.essenty.statekeeper.ExperimentalStateKeeperApi
import com.arkivanov.essenty.statekeeper.saveable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The opt-in is needed because the saveable delegate used for _state comes from the experimental
 * state keeper API.
 */
@OptIn(ExperimentalStateKeeperApi::class)
class ImageFeedComponent(
    componentContext: ComponentContext,
    val callbacks: ImageFeedCallbacks,
    input: ImageFeedInput,
    imageProcessingFactory: ImageProcessingManagerFactory,
    val dataSource: ImageFeedDataSource,
    webSocketRegistry: ImageWebSocketRegistry,
    actionHandlerFactory: ImageActionHandlerFactory,
    videoGenerationTrackerFactory: VideoGenerationTrackerFactory,
    localGalleryProvider: LocalGalleryManagerProvider,
    val userSettings: UserSettingsRepository,
    val analytics: AnalyticsTracker,
    val featureFlags: FeatureFlagProvider,
    val networkStatus: NetworkStatusProvider,
    val videoGenerations: VideoGenerationRepository,
    val downloader: ImageDownloader,
    val resources: ResourceProvider,
    val interactionTracker: ImageInteractionTracker,
    val notifier: ImageFeedNotifier,
    mainContext: CoroutineContext,
) : ImageFeed, ComponentContext by componentContext {

    /**
     * Essenty's lifecycle coroutineScope is cancelled when the component is destroyed.
     * SupervisorJob keeps one failing child, such as a single collector, from cancelling all the
     * others.
     */
    val scope: CoroutineScope = coroutineScope(mainContext + SupervisorJob())

    val seedConfig: SeedConfig = input.seedConfig

    /**
     * Each provider is resolved once, here. The tracker shares the component scope, so its work
     * stops when the component is destroyed.
     */
    private val videoGenerationTracker: VideoGenerationTracker =
        videoGenerationTrackerFactory.providers.let { providers ->
            VideoGenerationTracker(
                scope,
                seedConfig,
                providers.videoGenerations.get(),
                providers.userSettings.get(),
                providers.remoteConfig.get(),
                providers.analytics.get(),
                providers.mainContext.get(),
            )
        }

    /**
     * The handler is created on the component scope, so actions it launches end with this
     * component.
     */
    val actionHandler: ImageActionHandler = actionHandlerFactory.create(scope)

    // Kept across configuration changes by the instance keeper
    val imageProcessing: ImageProcessingManager = componentContext.instanceKeeper.getOrCreate {
        // The factory providers are read only when the instance keeper holds no manager yet. A
        // retained manager therefore keeps the seedConfig it was first built with, even if a later
        // input carries a different one.
        val providers = imageProcessingFactory.providers
        ImageProcessingManager(seedConfig, providers.imagineService.get(), providers.mainContext.get())
    }

    /**
     * As with imageProcessing, the provider is called only on first creation, and a retained
     * gallery manager is reused afterwards.
     */
    val localGallery: LocalGalleryManager = componentContext.instanceKeeper.getOrCreate {
        localGalleryProvider.get()
    }

    /**
     * The state flow is restored from the state keeper with the ImageFeedState serializer when a
     * saved value exists, and otherwise built by the init lambda. Every later change goes through
     * _state.update, so concurrent updates do not lose each other's fields.
     */
    internal val _state: MutableStateFlow<ImageFeedState> by saveable(
        serializer = ImageFeedState.serializer(),
        state = MergedLambda(19),
        key = null,
        init = MergedBoundLambda(23, this),
    )

    val state: StateFlow<ImageFeedState> = _state.asStateFlow()

    /**
     * A MutableSharedFlow with no replay or buffer suspends emit until every subscriber has taken
     * the value, and drops anything emitted while nobody is collecting.
     */
    internal val _events = MutableSharedFlow<Any>()

    val events: SharedFlow<Any> = _events.asSharedFlow()

    val lifecycleTracker = LifecycleTracker(componentContext.lifecycle)

    /**
     * Two feed coroutines bracket the collector setup: LoadFeedBlock is launched first and
     * SyncFeedBlock last. Both use launchSafely on the component scope.
     */
    init {
        scope.launchSafely(block = LoadFeedBlock(this, null))
        videoGenerationTracker.updates.filterNotNull().collectIn(scope, ImageFeedCollector(this, 10))
        imageProcessing.results.collectIn(scope, ImageFeedCollector(this, 4))
        // A projection of the state is deduplicated, so unrelated state changes do not restart the
        // inner flow. flatMapLatest cancels the previous MainMediaVideoFlow whenever the projected
        // value changes.
        StateFlowMapping(_state, 2).distinctUntilChanged().flatMapLatest(MainMediaVideoFlow(this))
            .collectIn(scope, ImageFeedCollector(this, 3))
        localGallery.images.collectIn(scope, ImageFeedCollector(this, 9))
        actionHandler.events.collectIn(scope, ImageFeedCollector(this, 2))
        imageProcessing.uploadQueue.statusUpdates().collectIn(scope, ImageFeedCollector(this, 5))
        localGallery.permissionState.collectIn(scope, ImageFeedCollector(this, 8))
        videoGenerations.completedVideos.collectIn(scope, ImageFeedCollector(this, 11))
        // Impressions are collected only when the seed config asks for them; otherwise that
        // collector is never started.
        if (seedConfig.trackImpressions) {
            StateFlowMapping(_state, 1).collectIn(scope, ImageFeedCollector(this, 1))
        }

        // Each lifecycle owner registers with the web socket registry only once
        if (webSocketRegistry.owners.value.contains(this)) {
            // The message goes to every registered logger whose minimum level admits Debug; other
            // loggers are skipped.
            Loggers.loggers.values
                .filter { it.minLevel <= LogLevel.Debug }
                .forEach { it.debug("ImageWebSocketRegistry", "Lifecycle owner already registered, skipping") }
        } else {
            // Three separate subscriptions are made on the same lifecycle, each carrying the
            // registry and this component as owner. Only the third handles unregistering.
            val registryLifecycle = componentContext.lifecycle
            registryLifecycle.subscribe(RegistryLifecycleCallbacks(registryLifecycle, webSocketRegistry, this, 2))
            val connectLifecycle = componentContext.lifecycle
            connectLifecycle.subscribe(RegistryLifecycleCallbacks(connectLifecycle, webSocketRegistry, this, 1))
            val destroyLifecycle = componentContext.lifecycle
            // A lifecycle that is already DESTROYED will not change again, so the owner is
            // unregistered at once rather than waiting for a destroy callback.
            if (destroyLifecycle.state == Lifecycle.State.DESTROYED) {
                webSocketRegistry.unregister(this)
            } else {
                destroyLifecycle.subscribe(RegistryLifecycleCallbacks(webSocketRegistry, this))
            }
        }

        userSettings.settings.collectIn(scope, ImageFeedCollector(this, 7))
        val networkStatusFlow = networkStatus.monitor.status
        // Network status is combined with its provider before reaching the collector, so the
        // collector receives one merged value for each change.
        CombinedFlow(8, networkStatusFlow, networkStatus).collectIn(scope, ImageFeedCollector(this, 0))
        actionHandler.errors.collectIn(scope, ImageFeedCollector(this, 6))
        scope.launchSafely(block = SyncFeedBlock(this, null))

        // A mutable boolean box goes only to ResumeCallbacks, which can keep a flag in it between
        // lifecycle callbacks.
        val callbackState = kotlin.jvm.internal.Ref.BooleanRef()
        val resumeLifecycle = componentContext.lifecycle
        resumeLifecycle.subscribe(ResumeCallbacks(resumeLifecycle, callbackState, this))

        // The start and stop callbacks pause and resume image processing together. The resume and
        // pause callbacks bracket active-time analytics, so time is counted only while the screen
        // is resumed.
        componentContext.lifecycle.subscribe(
            onStart = imageProcessing::resumeImageProcessing,
            onResume = analytics::startTrackingImagineActiveMs,
            onPause = analytics::stopTrackingImagineActiveMs,
            onStop = imageProcessing::pauseImageProcessing,
        )
    }

    /**
     * Clears the remix source and the remix context together, so neither outlives the other. Both
     * the dismiss button and the lightbox dismissal use it.
     */
    fun clearTransientState() {
        _state.update { state ->
            state.copy(remixSource = null, remixContext = null)
        }
    }

    /**
     * Clears only activeBanner; other dialog-like fields such as the rate limit sheet and age
     * verification are left untouched.
     */
    fun resetDialogState() {
        _state.update { state ->
            state.copy(activeBanner = null)
        }
    }

    /**
     * Routes each screen event to one of four paths: a state copy, a coroutine in this component's
     * scope or a helper's scope, the action handler, or a navigation callback. Branches that
     * launch work return at once, and results come back later through the collectors set up in
     * init.
     */
    fun handleEvent(event: ImageFeedEvent) {
        when (event) {
            is OnImageActionClicked -> {
                // Video settings only apply while video is the preferred display mode
                val videoGenerationState = event.videoGenerationState?.takeIf {
                    state.value.preferredMainMediaDisplayMode == MainMediaDisplayMode.VIDEO
                }
                // The action handler receives the action, the image, the filtered video state and
                // the event's source.
                actionHandler.handleAction(
                    event.action,
                    event.imageWithPrompt,
                    videoGenerationState,
                    event.source,
                    false,
                )
                // After an animate action, any visible banner is cleared.
                if (event.action is AnimateAction) {
                    resetDialogState()
                }
            }

            is OnPromptEditRequested -> {
                // A single field holds the feed group being edited, so requesting a new group
                // replaces the previous one.
                _state.update { state -> state.copy(editingPromptFeedGroupId = event.feedGroupId) }
            }

            OnPromptEditDismissed -> {
                _state.update { state -> state.copy(editingPromptFeedGroupId = null) }
            }

            OnRefreshRequested -> {
                // The refresh runs in the processing manager's own scope, so its lifetime follows
                // the retained manager rather than this component's scope.
                imageProcessing.scope.launch(block = RefreshBlock(imageProcessing, null))
            }

            is OnScrolledToIndex -> {
                val index = event.index
                // maxVisibleIndex only grows. With a maximum of 12, scrolling to 5 leaves it at
                // 12, while scrolling to 20 raises it to 20.
                if (index > imageProcessing.maxVisibleIndex) {
                    imageProcessing.maxVisibleIndex = index
                }
            }

            OnLoadMoreRequested -> {
                imageProcessing.scope.launch(block = LoadMoreBlock(imageProcessing, null))
            }

            is OnPreferredMainMediaDisplayModeChanged -> {
                _state.update { state -> state.copy(preferredMainMediaDisplayMode = event.mode) }
            }

            OnBannerDismissed -> {
                resetDialogState()
            }

            is OnBackClicked -> {
                callbacks.onBack()
            }

            is OnRateLimitUpgradeClicked -> {
                // The rate limit sheet is hidden before the paywall opens, and the paywall is told
                // its source.
                _state.update { state -> state.copy(isRateLimitSheetVisible = false) }
                callbacks.onShowPaywall("imageFeedRateLimit")
            }

            is OnImageClicked -> {
                val item = event.item
                // Items with no imageWithPrompt are ignored, and no tracking is recorded for them.
                val imageWithPrompt = item.imageWithPrompt ?: return
                interactionTracker.trackImageOpened(imageWithPrompt, ImageSource.Feed)
                // A pending item is opened through OpenImageBlock in a coroutine. The return stops
                // the direct navigation below from also running.
                if (item.isPending) {
                    scope.launch(block = OpenImageBlock(this, imageWithPrompt, null))
                    return
                }
                callbacks.onOpenImagine(SeedConfig(image = imageWithPrompt))
            }

            is OnTextMessageSent -> {
                // Sending text opens the imagine screen in editing mode, seeded with that text as
                // the prompt.
                callbacks.onOpenImagine(SeedConfig(isEditing = true, prompt = event.text))
            }

            OnDismissClicked -> {
                clearTransientState()
            }

            is AgeVerificationEvent -> when (event) {
                is OnAgeVerificationSubmitted -> {
                    val birthYear = event.birthYear
                    // A submitted birth year is acted on only while the sheet is
                    // PendingAgeVerification. In any other sheet state the submission is dropped
                    // without feedback.
                    val pending = state.value.ageVerificationState.verificationSheetState as? PendingAgeVerification
                    if (pending != null) {
                        val session = pending.session
                        scope.launch(block = VerifyAgeBlock(this, birthYear, session, null))
                    }
                }

                AgeVerificationDialogDismissed -> {
                    // Only the failure dialog flag is cleared; the verification sheet state stays
                    // as it was.
                    _state.update { state ->
                        state.copy(ageVerificationState = state.ageVerificationState.copy(showAgeVerificationFailedDialog = false))
                    }
                }

                AgeVerificationCancelled -> {
                    // Cancelling returns the sheet to IdleAgeVerification and leaves the failure
                    // dialog flag as it is.
                    _state.update { state ->
                        state.copy(ageVerificationState = state.ageVerificationState.copy(verificationSheetState = IdleAgeVerification))
                    }
                }
            }

            is OnLocalGalleryEvent -> {
                val galleryEvent = event.galleryEvent
                // Gallery events run in the gallery manager's scope, which belongs to the instance
                // that the instance keeper retains.
                localGallery.scope.launchSafely(block = LocalGalleryEventBlock(localGallery, galleryEvent, null))
            }

            is LightboxEvent -> when (event) {
                is OnLightboxPromptSent -> {
                    // The prompt is submitted through the processing manager, whose results reach
                    // this component through the results collector set up in init.
                    imageProcessing.scope.launchSafely(
                        block = SubmitPromptBlock(imageProcessing, event.prompt, null),
                    )
                }

                is OnLightboxImageAction -> {
                    // With no remix context in state, updatedRemixContext stays null and the remix
                    // action is built with null. When present, the context is copied with the
                    // event's prompt.
                    val remixContext = state.value.remixContext
                    val imageUrl = event.imageWithPrompt.image.url
                    val videoStatus = videoGenerations.videoStatuses.value[imageUrl]
                    // An image counts as having video when its url maps to a generating or
                    // generated status. A missing entry gives false.
                    val hasVideo = videoStatus is GeneratingVideo || videoStatus is GeneratedVideo
                    val updatedRemixContext = remixContext?.let { RemixContext.withPrompt(it, event.prompt) }
                    actionHandler.handleAction(
                        RemixAction(updatedRemixContext, hasVideo),
                        event.imageWithPrompt,
                        null,
                        ImageSource.Lightbox,
                        false,
                    )
                }

                is OnLightboxItemAction -> {
                    // Item actions, lightbox shown and lightbox closed each run as a separate
                    // coroutine in the component scope.
                    scope.launchSafely(block = LightboxItemActionBlock(this, event, null))
                }

                OnLightboxUpgradeClicked -> {
                    callbacks.onUpgrade()
                }

                is OnLightboxEditPrompt -> {
                    callbacks.onOpenImagine(SeedConfig(isEditing = true, prompt = event.prompt))
                }

                OnLightboxDismissed -> {
                    clearTransientState()
                }

                OnLightboxShown -> {
                    scope.launchSafely(block = LightboxShownBlock(this, null))
                }

                OnLightboxClosed -> {
                    scope.launchSafely(block = LightboxClosedBlock(this, null))
                }
            }

            is OnEditImageClicked -> {
                val image = event.image
                // The click is recorded with the image's id and url before navigating.
                analytics.track(
                    AnalyticsEvent.IMAGE_EDIT_IMAGE_CLICKED,
                    mapOf("image_id" to image.id, "image_url" to image.url),
                )
                // The seed carries only the edited image's url and id, with the other
                // ImageWithPrompt arguments left empty.
                val imageWithPrompt = ImageWithPrompt(
                    GeneratedImage(url = image.url, id = image.id),
                    "",
                    "",
                    false,
                    null,
                )
                callbacks.onOpenImagine(SeedConfig(image = imageWithPrompt, isEditing = true))
            }
        }
    }

    /** The screen's events ([feed.ImageFeedComponent]) are the component's own. */
    override fun onEvent(event: ImageFeedEvent) = handleEvent(event)

    companion object
}
