package app.di

import app.feedback.FeatureConfigRepository
import app.feedback.FeatureConfigRepositoryProvider
import app.feedback.GrokAnalyticsFactory
import app.feedback.StatsigManagerFactory
import android.app.Application
import android.content.Context
import audio.AudioM4aConverterFactory
import audio.AudioProcessorFactory
import audio.AudioSourceFactory
import audio.VoiceRecorderFactory
import chat.ChatConfigFactory
import chat.ChatRepositoryFactory
import ai.x.grok.main.GrokActivityFactory
import app.client.di.ClientFactory
import clientsetup.IndexedProvider
import pushservice.PushMessageHandler
import app.chat3.StateHolderFactory
import coroutines.DefaultContextProvider
import coroutines.IoContextProvider
import coroutines.MainContextProvider
import credentials.CredentialsRepositoryFactory
import datastore.DataStoreFactory
import device.ActivityTrackerFactory
import device.AppVisibilityObserverFactory
import device.PermissionCheckerFactory
import device.PermissionHandlerFactory
import device.PermissionHandlerProvider
import device.StorageFactory
import experiments.StatsigBindingFactory
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.SetFactory
import javax.inject.Provider
import lifecycle.LifecycleObserverFactory
import lifecyclebinding.LifecycleObserverBindingFactory
import listeners.VisibilityListener
import notifications.NotificationHandlerFactory
import notifications.NotificationManagerFactory
import push.PushHandlerFactory
import pushservice.MessageHandlerProvider
import pushservice.PushServiceMembersInjector
import scope.AppCoroutineScope
import services.StandaloneServiceFactory
import settings.ClientSettingsFactory
import startup.BindingSetFactory
import com.statsig.androidsdk.StatsigOptions
import tracking.ActivityTrackerBindingFactory
import tracking.AppVisibilityBindingFactory
import tracking.HistoryContext
import java.util.Collections
import app.attachment.FileUploadRepository
import app.chat3.ChatComponentFactory
import app.chat.search.BingGrokSearchSuggestionsRepoProvider
import app.chat.search.CachedSuggestionsRepoProvider
import app.chat.search.SearchSuggestionsConfigLoaderProvider
import app.auth2.PurchaseRepository
import app.feedback.AnalyticsTracker
import app.chat3.StateHolder
import app.grok.GrokConfigManagerFactory
import app.grok.ModelSelectionStore
import app.grok.ModelSelector
import app.grok.ModelSelectorFactory
import app.grok.ModelSelectorViewModelFactory
import app.grok.conversation2.ConversationDeps
import preferences.UserPreferencesDataStoreFactory
import app.grok.conversation2.FollowUpEvent
import app.grok.conversation2.GrokHistoryRepository
import app.grok.conversation2.GrokChatRepositoryFactory
import app.grok.conversation2.MediaGrokHistoryRepositoryFactory
import app.grok.session.ServiceRegistry
import app.grok.state.RecentlyDeletedViewModelProvider
import app.ui.library.DateFormatter
import config.ApiConfig
import dagger.internal.DelegateFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import storage.LocalStore
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import app.imagefeed3.GrokMediaLikeNetworkDataSource
import app.imagefeed3.LocalImageSourceProvider
import app.imagefeed3.MediaDataSources
import app.imageedit.ImageEditService
import app.imagefeed3.MediaPostsPageRequest
import app.media.logging.PostCaches
import app.childstack.RootComponent
import app.children.ChildComponentFactory
import app.navigation.StartConfig
import app.root.OverlayComponentFactory
import app.root.OverlayProviders
import app.root.PanelComponentFactory
import app.root.PanelProviders
import app.startup.ScopeHolder
import app.status.StatusObserver
import settings.GrokSettingsStackComponentProvider
import com.arkivanov.decompose.ComponentContext
import app.grok.components.create

/**
 * Properties are set in declaration order, and each one reads the ones above it. A property read
 * before its line still holds null, so a provider must stay above every property that uses it.
 */
class AppComponent(
    statsigOptions: StatsigOptions,
    pushHandlerFactory: PushHandlerFactory,
    historyContext: HistoryContext,
    listener: VisibilityListener,
    val context: Context,
    application: Application,
    coroutineScope: AppCoroutineScope
) : CellManagerStateProvider {
    /**
     * This alias is this instance, so the component can be passed as a field.
     */
    val component: AppComponent = this
    /**
     * The InstanceFactory wrappers hold values that already exist. The DoubleCheck wrappers
     * hold factories.
     */
    val contextProvider = InstanceFactory.create(context)
    val dataStore = DoubleCheck.provider(DataStoreFactory(contextProvider))
    val scopeProvider = InstanceFactory.create(coroutineScope)
    val activeConversationState = DoubleCheck.provider(StateHolderFactory.INSTANCE)
    val credentialsRepository = DoubleCheck.provider(CredentialsRepositoryFactory(contextProvider, scopeProvider))
    val statsigManager = DoubleCheck.provider(StatsigManagerFactory(contextProvider, scopeProvider, credentialsRepository))
    val grokAnalytics = DoubleCheck.provider(GrokAnalyticsFactory(scopeProvider, contextProvider, activeConversationState, credentialsRepository, statsigManager))
    val featureConfigRepository = DoubleCheck.provider(FeatureConfigRepositoryProvider(statsigManager) as Provider<FeatureConfigRepository>)
    val ioContext = IoContextProvider()
    val chatRepository = DoubleCheck.provider(ChatRepositoryFactory(contextProvider, scopeProvider, ioContext, DoubleCheck.provider(ChatConfigFactory(contextProvider))))
    /**
     * This receives this while the component is still being built. Properties declared below are
     * still null here, so it must not read them during construction.
     */
    val indexedProvider = IndexedProvider(3, this)
    val defaultContext = DefaultContextProvider()
    val clientSettings = DoubleCheck.provider(ClientSettingsFactory(indexedProvider, defaultContext))
    val storage = DoubleCheck.provider(StorageFactory(contextProvider, scopeProvider, ioContext))
    val permissionChecker = DoubleCheck.provider(PermissionCheckerFactory(contextProvider, storage))
    val mainContext = MainContextProvider()
    /**
     * The run block keeps the permission and message handler objects local, so only the injector
     * becomes a property. It must stay below mainContext, permissionChecker and storage.
     */
    val pushServiceInjector = run {
        val permissionHandlerFactory = PermissionHandlerFactory(mainContext, permissionChecker, storage)
        val permissionHandlerProvider = InstanceFactory.create(PermissionHandlerProvider(permissionHandlerFactory))
        val messageHandler = PushMessageHandler(credentialsRepository, grokAnalytics, clientSettings, permissionHandlerProvider)
        val messageHandlerProvider = InstanceFactory.create(MessageHandlerProvider(messageHandler))
        PushServiceMembersInjector(grokAnalytics, featureConfigRepository, credentialsRepository, chatRepository, messageHandlerProvider)
    }
    val audioM4aConverter = DoubleCheck.provider(AudioM4aConverterFactory(ioContext))
    val audioProcessor = DoubleCheck.provider(AudioProcessorFactory(ioContext, audioM4aConverter, contextProvider, DoubleCheck.provider(AudioSourceFactory(ioContext))))
    /**
     * Unlike most neighbours, voiceRecorder and the four binding factories below are not wrapped
     * in DoubleCheck.
     */
    val voiceRecorder = VoiceRecorderFactory(audioProcessor, mainContext, ioContext, featureConfigRepository)
    val statsigBinding = StatsigBindingFactory(statsigOptions, statsigManager)
    val notificationHandler = DoubleCheck.provider(NotificationHandlerFactory(NotificationManagerFactory(contextProvider)))
    val lifecycleObserverBinding = LifecycleObserverBindingFactory(pushHandlerFactory, DoubleCheck.provider(LifecycleObserverFactory(grokAnalytics, featureConfigRepository, scopeProvider, notificationHandler)))
    val activityTracker = DoubleCheck.provider(ActivityTrackerFactory(InstanceFactory.create(application)))
    val activityTrackerBinding = ActivityTrackerBindingFactory(historyContext, activityTracker)
    val appVisibilityBinding = AppVisibilityBindingFactory(listener, DoubleCheck.provider(AppVisibilityObserverFactory(activityTracker, contextProvider)))

    // Set built from the four bindings above, with no collection contributions
    val bindingSet = run {
        // The initial capacity of 4 fits the four bindings. Adding a fifth still works because the
        // list grows.
        val entries = ArrayList<Provider<*>>(4)
        entries.add(statsigBinding)
        entries.add(lifecycleObserverBinding)
        entries.add(activityTrackerBinding)
        entries.add(appVisibilityBinding)
        // The set is built only from the list above, and no other contributions are passed.
        DoubleCheck.provider(BindingSetFactory(SetFactory.builder<Any>(4, 0).apply { entries.forEach { addProvider(it as Provider<out Any>) } }.build(), 0))
    }
    val standaloneService = DoubleCheck.provider(StandaloneServiceFactory())
    /**
     * This uses the same clientSettings and credentialsRepository providers that
     * ContextInitializer reads.
     */
    val clientFactory = ClientFactory(contextProvider, clientSettings, credentialsRepository)

    /** The app's user agent: its package and version on this Android release. */
    val userAgent = DoubleCheck.provider(Provider {
        "${context.packageName}/${context.packageManager.getPackageInfo(context.packageName, 0).versionName} (Android ${android.os.Build.VERSION.RELEASE})"
    })
    // Part start: the user graph (app.di.GrokAppComponent), one for each account: made when first asked for, and
    // made anew, with a new user scope under the app's, when the account has changed (the earlier one's scope ends).
    private var userGraph: GrokAppComponent? = null
    @Synchronized fun grokAppComponent(): GrokAppComponent {
        val userId = credentialsRepository.get().credentials.value.userId
        userGraph?.takeIf { it.localStore.userId == userId }?.let { return it }
        userGraph?.scopeProvider?.cancel()
        val appScope = scopeProvider.get().coroutineContext
        return GrokAppComponent(this, LocalStore(userId), CoroutineScope(appScope + SupervisorJob(appScope[Job]))).also { userGraph = it }
    }
    /** What the graph's members hand out of the user graph: the current account's [member] on each get. */
    private inline fun <T> user(crossinline member: GrokAppComponent.() -> Provider<out T>) =
        Provider<T> { grokAppComponent().member().get() }
    /** The backend's gRPC services on the user's HTTP client (the user agent and the user's headers, then the tag). */
    val grokHttpClient = user { grokHttpClient }
    val grokService = user { grokGrpcService }
    /** The auth initialisation use case every backend call waits on: the user graph's. */
    val authInitialisationUseCase = DelegateFactory<PurchaseRepository>().also {
        DelegateFactory.setDelegate(it, user { authInitialisationUseCase })
    }
    val analyticsTracker = grokAnalytics as Provider<AnalyticsTracker>
    val dateFormatter = DoubleCheck.provider(Provider { DateFormatter() })
    /** The history: the user's conversations, the generated images, and the recently deleted conversations. */
    val chatHistory = DoubleCheck.provider(history.ScopedHistoryRepositoryFactory(authInitialisationUseCase, grokService, analyticsTracker, dateFormatter, InstanceFactory.create<CoroutineScope>(coroutineScope)))
    val mediaHistory = DoubleCheck.provider(MediaGrokHistoryRepositoryFactory(authInitialisationUseCase, grokService, analyticsTracker, dateFormatter) as Provider<GrokHistoryRepository>)
    val recentlyDeleted get() = grokAppComponent().recentlyDeleted

    /** The chat models the selector offers (fetched when it is created) and the one chosen, kept in the preferences. */
    val userPreferencesDataStoreFactory = user { userPreferencesDataStoreFactory }
    val modelSelector = user { grokModelRepo }
    internal val modelSelectorViewModel = ModelSelectorViewModelFactory(
        DoubleCheck.lazy(modelSelector), Provider { ModelSelectionStore() }, DoubleCheck.lazy(analyticsTracker),
        DoubleCheck.lazy(credentialsRepository), DoubleCheck.lazy(featureConfigRepository), mainContext,
    )

    /**
     * The chat: the attachments' uploads, the user's conversation repository (part shell's, with the
     * turns kept for the process), and a new chat controller on each get (app.chat3.ChatComponentFactory).
     */
    // Part ui: the uploads are R's FileUploadCompressor (compresses images when asked), made by its factory.
    val fileUploads = user { fileUploadRepository as Provider<FileUploadRepository> }
    val grokConversationRepo = user { grokConversationRepo }
    val inputController = DoubleCheck.provider(Provider { app.input.InputController() })
    val chatController = ChatComponentFactory(
        grokConversationRepo, fileUploads, inputController, analyticsTracker,
        messages.ExceptionMessageUtilFactory(credentialsRepository, featureConfigRepository, context), messages.AttachmentMessageUtilFactory(context),
        chat.ChatAnalyticsFactory(analyticsTracker), Provider { app.haptics.StoredHapticSettings(dataStore.get()) }, featureConfigRepository,
        activeConversationState, mainContext,
    )
    /**
     * Part chat: the chat screen's component (`chatScreenComponentFactory.create`, the home's conversation page) on
     * one chat controller, the composer's input and the camera permission's answers, with the chat's UI event router's
     * factory (app.chat.ChatPresenterProvider) on that controller and the task overlay's factory. What is not in the
     * build yet (age gating, the chat's backdrop factory, the history events, voice mode) is never read by it.
     */
    val chatScreenComponentFactory = run {
        val absent = Provider<Any> { throw UnsupportedOperationException("not in the build yet") }
        val controller = lazy { chatController.get() }
        val router = InstanceFactory.create(app.chat.ChatPresenterProvider(app.chat3.ChatDependencies(
            Provider { controller.value }, analyticsTracker, contextProvider as InstanceFactory<*>,
            InstanceFactory.create(adapter.wrapper.InfoComponentFactory(Provider { taskComponentFactory })) as InstanceFactory<*>,
        )))
        app.chat2.ChatScreenComponentFactory(app.chat2.ChatDependencies(
            lazy { modelSelectorViewModel.get() }, lazy(absent::get), controller, lazy { inputController.get() },
            absent, router, lazy { featureConfigRepository.get() }, lazy { analyticsTracker.get() }, lazy { credentialsRepository.get() },
            lazy(absent::get), lazy { app.camera.CameraPermissionController() }, mainContext, contextProvider, absent, absent,
        ))
    }
    /** The search suggestions for what is typed, from the suggestions service, cached by query for the config's time. */
    val searchSuggestions = CachedSuggestionsRepoProvider(
        DoubleCheck.lazy(BingGrokSearchSuggestionsRepoProvider(DoubleCheck.lazy(standaloneService), ioContext)),
        SearchSuggestionsConfigLoaderProvider(DoubleCheck.lazy(featureConfigRepository)),
    )

    // Part shell: the what's-new sheet (announced by remote config, dismissed for good by its key).
    val booleanPreferenceDataStore = user { booleanPreferenceDataStore }
    val whatsNewComponentFactory = app.whatsnew.WhatsNewFlagComponentFactory(
        app.whatsnew.WhatsNewFlagDependencies(mainContext, lazy { featureConfigRepository.get() }, lazy { booleanPreferenceDataStore.get() }),
    )
    /** The traffic banner's component (remote config `android_traffic_banner_config`). */
    val errorBannerComponentFactory = app.whatsnew.WhatsNewComponentFactory(
        app.whatsnew.WhatsNewDependencies(mainContext, lazy { featureConfigRepository.get() }),
    )
    /** Customize: the predefined presets (remote config) and the user's system prompt and selection (backend). */
    val systemPromptStore = app.component.SystemPromptStoreFactory(
        grokService, authInitialisationUseCase, analyticsTracker, app.component.PresetsLoaderProvider(featureConfigRepository),
    )
    /** Customize's view model (whether customize is on, the selected preset) for a component context. */
    val customizeViewModelFactory = app.component.CustomizeViewModelFactory(featureConfigRepository, systemPromptStore) { mainContext.get() }
    /** The settings' data controls (delete all conversations, delete the account), a new holder each get. */
    val authFrontendClient = DoubleCheck.provider(Provider { ApiConfig.grpcClient(standaloneService.get()).create(auth_frontend.AuthFrontendClient::class) })
    val dataControls = Provider {
        app.settings.state.FeedbackSheetState(
            app.settings.state.GrpcGateway(app.settings.state.GrpcClients(grokService.get(), authFrontendClient.get()), authInitialisationUseCase.get(), analyticsTracker.get()),
            app.settings.state.SessionStore(contextProvider.get()),
        )
    }
    /** The settings screen: its component for a component context and the host's callbacks (`create`). */
    val subscriptionRepository = Provider { app.subscriptions.SubscriptionRepository(credentialsRepository.get(), app.settings.state.SessionStore(contextProvider.get())) }
    val offerRepository = app.auth2.AuthSessionProvider(app.client.di.DelegatingProvider(0, ioContext), DoubleCheck.lazy(analyticsTracker), DoubleCheck.lazy(subscriptionRepository), grokService)
    val rootSettingsComponentFactory = app.settings.RootSettingsComponentFactory(
        app.grok.settings.GrokSettingsDependencies(
            mainContext, offerRepository, analyticsTracker, subscriptionRepository,
            Provider { app.profile.UserDataStore(credentialsRepository.get()) },
            Provider<app.haptics.HapticSettings> { app.haptics.StoredHapticSettings(dataStore.get()) }, featureConfigRepository,
        ),
        // Part shell: the SuperGrok paywall of the settings' upgrade row (Play Billing: the stand-in of stubs/billing).
        app.paywall.SuperGrokComponentFactory(app.paywall.SuperGrokState(app.paywall.GrokServices(
            contextProvider, mainContext, grokService, offerRepository, credentialsRepository, analyticsTracker,
            authInitialisationUseCase, featureConfigRepository,
        ))),
    )
    // Part shell: the settings stack (the settings, and over it the data controls, recently deleted, shared links, profile).
    fun settingsStackComponent(componentContext: ComponentContext, host: navigation.NavigationHost): settings.GrokSettingsStackComponent =
        settings.DefaultGrokSettingsStackComponent(
            componentContext, host, rootSettingsComponentFactory,
            { context, onBack, onSignedOut -> datacontrols.DataControlsComponent(context, onBack, onSignedOut, settingsRepository.get(), dataControls.get(), mainContext.get()) },
            { context, onBack -> recentlydeleted.RecentlyDeletedComponent(context, onBack, recentlyDeleted.get()) },
            { context, onBack -> sharedlinks.SharedLinksComponent(context, onBack, conversation.ShareConversationRepoFactory(userPreferencesDataStoreFactory).get(), mainContext.get()) },
            { context, onBack -> userprofile.UserProfileComponent(context, onBack, app.profile.UserDataStore(credentialsRepository.get()), mainContext.get()) },
        )
    /** The history screen's component (`create(componentContext, callbacks)`): its list and searches over [chatHistory]. */
    val historyComponentFactory = app.grok.history.HistoryComponentFactory(app.grok.history.SearchScreen(app.grok.history.HistoryDependencies(
        mainContext,
        InstanceFactory.create(app.grok.history.MainComponentFactory { app.grok.history.HistoryListComponent(it, chatHistory.get(), mainContext.get()) }),
        InstanceFactory.create(app.grok.history.SearchComponentFactory { context, keyword ->
            app.grok.history.HistoryListComponent(context, chatHistory.get(), mainContext.get(), keyword)
        }),
        credentialsRepository, grokAnalytics,
    )))

    // Part care: the user-satisfaction survey, as the activity graph makes it (the store's review is a stand-in,
    // Play's own FakeReviewManager), and its start, which GrokApplication runs on the app's scope at the app's start.
    val userSatisfaction = DoubleCheck.provider(app.feedback.SatisfactionSurveyFactory(
        Provider { app.feedback.ActivityHolder(delegate.ActivityDelegate(activityTracker.get())) }, grokAnalytics, featureConfigRepository,
        Provider { com.google.android.play.core.review.testing.FakeReviewManager(context) }, storage, mainContext,
    ) as Provider<app.feedback.UserSatisfactionManager>)
    val surveyDialogComponent = app.survey.SurveyDialogComponent(coroutineScope, userSatisfaction)

    // Part media: the image feed's posts, the public feed and the liked posts a page at a time,
    // and the caches of what each page told (a video's metadata, an image's model name).
    // Both list 20 posts a page (the liked list fixes its size; the public one is given the same).
    val postCaches = user { mediaLoggingMetadataTracker }
    internal val mediaLikeDataSource = user { networkDataSource }
    internal val publicFeedPager get() = grokAppComponent().publicFeedProvider
    internal val likedPostsPager = media.MediaLikeDelegateFactory(mediaLikeDataSource, postCaches)
    /** The media events (a feed image or video shown, selected, acted on) with what the post caches tell of it. */
    val mediaEventLogger = user { mediaEventLogger }
    /** The liked posts: their list, and likes and unlikes of feed images. */
    val likedPosts = user { mediaLikeRepository as Provider<app.imagefeed3.ImageGenerator> }
    /** The age verification status the image actions check (not verified until the user is). */
    val contentAccess = compat.ScaffoldArgs()

    /** The liked-posts gallery on [componentContext], navigating through [navigation]. */
    fun likedPostsComponent(componentContext: ComponentContext, navigation: app.media2.TaggedHolder, context: kotlin.coroutines.CoroutineContext = mainContext.get()) =
        app.imagefeed.ImageFeedComponent2(
            componentContext, navigation, likedPosts.get(), videoGenerationRepository.get(), app.actions2.CompositeFeatureApi.Factory { imageActionHandler(it) },
            app.imagefeed.network.MediaLoader(), analyticsTracker.get(), voicePermissions.get(), mediaEventLogger.get(), context,
        )

    /** A feed image's actions (save, share, animate, like, unlike, feedback), run in [scope]. */
    fun imageActionHandler(scope: CoroutineScope) = app.actions2.ImageActionHandler(
        scope, download.DownloadRepository(context, standaloneService.get(), ioContext.get()), gateway.ImageGateway(context),
        media.ImageService(context), videoGenerationRepository.get(), likedPosts.get(), features.FeatureGate(), contentAccess, mediaEventLogger.get(),
    )
    /** Videos made from feed images (the chat service's video tool), their states by image URL and their failures. */
    val videoGenerationRepository = user { mediaPostRepository }
    /** Part media: a video's player view (VideoContent, its sources made by Media3's default factory) and the one player it plays in. */
    val videoContent = video.ui.VideoContentFactory(Provider { video.playback.MediaComponents(lazy { androidx.media3.exoplayer.source.DefaultMediaSourceFactory(context) }) })
    val videoPlaybackController = DoubleCheck.provider(Provider { video.playback.PersonalizationConfig(DoubleCheck.provider(Provider { androidx.media3.exoplayer.ExoPlayer.Builder(context).build() })) })
    /** The device gallery's latest images (the media store), a new source on each get. */
    val localImageSource = LocalImageSourceProvider(Provider { context })
    /** Image edits: each request goes to the chat service on a new or given conversation (image tool on). */
    internal val imageEditService = user { imageEditConversationRepository }

    /** The imagine socket's bus: one socket to the image feed's jobs, its frames and its connection state. */
    val imagineSocketBus = user { sharedSocketManager }
    /** Who shows the image feed now, and the controller that keeps the imagine socket open while any does. */
    val imagineNetworkController = user { networkController }
    /**
     * Part media. The image feed (FEED-1): the user graph's feed repository for its seed (the public feed, the imagine socket's
     * groups, the image cache), and the feed component on a component context with the host's callbacks (the home's feed page).
     */
    val imageFeedComponentFactory = app.imagefeed.ImageFeedComponentFactory(app.imagefeed.ImageFeedComponentProviders(
        Provider { app.imagine.processing.ImageProcessingManagerFactory(InstanceFactory.create(app.imagine.processing.ImagineService(grokAppComponent().imageFeedFactory.get(), ::mainImageRepository)), mainContext) }, likedPosts,
        Provider { imagineNetworkController.get().settings }, Provider { app.actions2.CompositeFeatureApi.Factory { imageActionHandler(it) } },
        Provider { app.imagine.video.VideoGenerationTrackerFactory(videoGenerationRepository, Provider { app.imagefeed.network.MediaLoader() }, featureConfigRepository, analyticsTracker, mainContext) },
        app.imagine.processing.LocalGalleryManagerProvider { app.imagine.processing.LocalGalleryManager(context, localImageSource.get(), mainContext.get(), analyticsTracker.get()) },
        Provider { app.imagefeed.network.MediaLoader() }, analyticsTracker, featureConfigRepository,
        Provider { app.network.NetworkStatusProvider(app.compose.vector.ConnectivityManagerCheck(context.getSystemService(android.net.ConnectivityManager::class.java))) },
        videoGenerationRepository, Provider { download.DownloadRepository(context, standaloneService.get(), ioContext.get()) },
        Provider { app.resources.ResourceProvider(context) }, mediaEventLogger, Provider { app.notifications.ImageFeedNotifier() }, mainContext,
    ))
    /** The image an image feed shows alone, in [scope]: its post, like and video; a picked photo is uploaded, liked and animated (VIDEO-2). */
    fun mainImageRepository(seed: imageprompt.SeedConfig, scope: CoroutineScope) = app.imagefeed3.MainImageRepository(
        seed, scope, ioContext.get(), videoGenerationRepository.get(), likedPosts.get(), fileUploads.get(), analyticsTracker.get(),
    )
    fun imageFeedComponent(componentContext: ComponentContext, callbacks: app.common.ImageFeedCallbacks) =
        imageFeedComponentFactory.create(componentContext, callbacks, app.imagefeed2.Args(imageprompt.SeedConfig()))

    /** The launcher activity, a new one for each start (ComponentFactory hands it to the platform). */
    val grokActivity = GrokActivityFactory(component)

    // Part voice.
    /** Voice mode's remote settings (app.voice.GrokConfig: the voice configs and gates), a new reader on each get. */
    internal val grokConfig = app.voice.VoiceControllerProvider(featureConfigRepository)
    /** How often and how compressed the camera's frames go to voice mode (its camera config), a new reader on each get. */
    val cameraConfigLoader = app.content.CameraConfigLoaderProvider(featureConfigRepository)

    // Part signin: what the sign-in screen's view model is built with (its account goes to the device's account store).
    val sessionCookieStorage = Provider { app.signin.SessionCookieStorage(context) }
    val grokMfaDateFormatter = dateFormatter
    val signInSettings = Provider {
        app.home.SignInSettings(app.signin.SignInDependencies(mainContext, offerRepository, credentialsRepository, sessionCookieStorage,
            analyticsTracker, featureConfigRepository, grokMfaDateFormatter))
    }

    // part nav: the root navigation
    /** The graph itself, as the switching providers read it (app.client.di.DelegatingProvider). */
    val self: AppComponent get() = this
    // Part start: what the user graph (app.di.GrokAppComponent) reads of this graph under its own names.
    val networkInfoProvider = Provider { app.network.SocketConfig() }
    val computationContext get() = defaultContext
    val mainImmediateContext get() = mainContext
    val muxer get() = audioProcessor
    val imageLoader get() = clientFactory
    /** The user's settings on the backend, a new repository on each get. */
    internal val settingsRepository = user { grpcAuthService }

    /**
     * The root of an activity's screens on [context]: its stack starts on the home, its children
     * come from the graph, and at the start it loads the models the selector offers.
     */
    fun rootComponent(context: ComponentContext): RootComponent = RootComponent(
        context, StartConfig, ChildComponentFactory(this),
        OverlayComponentFactory(OverlayProviders(mainContext, activeConversationState as Provider<StateHolder>)),
        PanelComponentFactory(PanelProviders(mainContext, activeConversationState as Provider<StateHolder>, storage)),
        credentialsRepository.get(), StatusObserver(),
        ScopeHolder(ioContext.get()) { modelSelector.get() }, mainContext.get(),
    )

    /** Voice mode's config and room tokens (the voice repository: the token API on the app's HTTP client), kept for the process. */
    val voiceConfigApi = DoubleCheck.provider(voicedata.GrokVoiceRepoFactory(dataStore, grokService, authInitialisationUseCase, analyticsTracker, grokConfig, Provider { Unit }))
    /**
     * A voice session's controller, on the camera panel the voice screen shows, as the user graph makes it
     * (voice.VoiceSessionManagerFactory); a new one each call, in the app's scope on the IO dispatcher.
     */
    internal fun grokVoiceController(camera: app.actions.PanelController?): app.voice.GrokVoiceController = voice.VoiceSessionManagerFactory(
        context, scopeProvider as InstanceFactory<CoroutineScope>, analyticsTracker, voiceConfigApi, grokHttpClient, activeConversationState, credentialsRepository,
        voiceservice.GrokVoiceServiceManagerFactory(context), Provider { camera }, video.VideoTrackManagerFactory(scopeProvider, Provider { camera }),
        video.VoiceVideoStateFactory(analyticsTracker, voiceConfigApi, scopeProvider), permissionChecker,
    ).get()
    /** Voice mode's permissions: asked for through the activity in front, each asked once by itself (device.PermissionHandler). */
    val voicePermissions = Provider {
        val handler = device.PermissionHandler(mainContext.get(), permissionChecker.get(), storage.get())
        app.permissions.PermissionCheckerImpl(
            app.permissions.PermissionRequester(permissionChecker.get(), handler, mainContext.get()) { activityTracker.get().currentActivity },
        )
    }
    /** Voice mode's camera (app.content.CameraController on the camera's stand-in), as the user graph makes it; a new one each get. */
    val cameraController = camera.GrokCameraControllerFactory(Provider { app.camera.CameraPermissionController() },
        InstanceFactory.create(frames.FrameProcessorFactoryProvider(app.actions.DelegateFactoryHolder())), cameraConfigLoader, scopeProvider, mainImmediateContext, context)
    /** The voice session voice mode opens, one for the process, with its camera. */
    val voiceController: Provider<app.voice.VoiceController> = DoubleCheck.provider(Provider<app.voice.VoiceController> { grokVoiceController(cameraController.get()) })
    /** Voice mode's child for the screen that opens it: `voiceModeComponentFactory.create(componentContext, callbacks)`. */
    val voiceModeComponentFactory = app.voice.VoiceModeComponentFactory(
        // Voice mode holds its age gating repository unread, so it is handed none here.
        app.voice.VoiceModeDependencies(mainContext, voiceController, Provider<app.voice.AgeGatingRepository> { Unit }, credentialsRepository, voicePermissions),
    )

    // Part shell: the scheduled tasks (the backend's grok_api_v2.TaskService): a task's sheet and the task editor.
    val taskRepository = DoubleCheck.provider(Provider {
        taskdata.TaskRepository({ ApiConfig.grpcClient(standaloneService.get()).create(grok_api_v2.TaskServiceClient::class) }, authInitialisationUseCase.get(), analyticsTracker.get())
    })
    val taskComponentFactory = app.tasks.TaskComponentFactory(app.tasks.TaskDependencies(mainContext, lazy { taskRepository.get() }))
    val taskEditorFactory by lazy {
        val requester = app.permissions.PermissionRequester(permissionChecker.get(), device.PermissionHandler(mainContext.get(), permissionChecker.get(), storage.get()), mainContext.get()) { activityTracker.get().currentActivity }
        R0.PermissionViewModelFactory(mainContext, taskRepository, InstanceFactory.create(requester) as InstanceFactory<permissions.PermissionRequester>)
    }

    // Part nav: the history root's stack (history, settings, support) for a component context and the host's callbacks.
    val supportComponentFactory = app.grok.support.SupportComponentFactory { io.intercom.android.sdk.Intercom.client() }
    val historyRootFactory = app.grok.components.RootComponentFactory(
        app.grok.components.FactoryDependencies(
            InstanceFactory.create(historyComponentFactory), InstanceFactory.create(::settingsStackComponent),
            InstanceFactory.create(supportComponentFactory), credentialsRepository, analyticsTracker,
        ),
    )
    fun historyRootComponent(componentContext: com.arkivanov.decompose.ComponentContext, callbacks: app.grok.navigation.HistoryRootCallbacks) =
        historyRootFactory.create(componentContext, callbacks)

    // Part nav: the home pager's factory (the first commit's HomePagerComponentFactory) on the chat screen's and the image feed's factories.
    val homePagerComponentFactory = app.chat.screen.HomePagerComponentFactory(
        app.chat.screen.ImageFeedDependencies(
            Provider { chatScreenComponentFactory }, Provider { imageFeedComponentFactory }, mainContext,
            lazy { booleanPreferenceDataStore.get() }, lazy { credentialsRepository.get() }, lazy { featureConfigRepository.get() },
        ),
    )
}
