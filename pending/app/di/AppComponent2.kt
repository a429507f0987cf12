/*
 * Builds an object graph of providers and screen factories for one activity-level scope when the
 * class is constructed, drawing shared services from appDeps and parentComponent. Kotlin
 * initialises properties in declaration order, so each value may only use values declared above
 * it. The graph grows from shared leaves (activity access, sharing, permissions, downloads, image
 * handling) through screen factories (chat, home, history, settings) to ChildFactory and the
 * navigation stack root, followed by the review and survey pieces. Plain objects are wrapped with
 * Dagger's InstanceFactory so they can go wherever a provider is expected, and child helpers and
 * review pieces go through DoubleCheck, Dagger's caching provider. Some single instances, such as
 * permissionRequester, the share chooser and imageTabConfigController, are handed to several
 * consumers.
 */
package app.di

import dagger.internal.DoubleCheck as a_2
import dagger.internal.InstanceFactory as b_2
import ae.e_2
import app.activity.ActivityOwner
import app.activity.PermissionRequesterSource
import app.backdrop.SearchComponentFactory
import app.backdrop.SearchDependencies
import app.chat.ChatDependencies
import app.chat.ChatPresenterProvider
import app.chat2.ChatScreenComponentFactory
import app.chatscreen.ChatScreenDependencies
import app.child.ChildFactory
import app.child.HistoryChildHelper
import app.child.HomeAndHistoryChildProvider
import app.child.ImageFeedChildHelper
import app.child.MediaLibraryChildHelper
import app.child.MediaPagerChildHelper
import app.child.StandbyChildHelper
import app.child.SuperGrokChildHelper
import app.childstack.RootDependencies
import app.childstack.StackHolder
import app.conversation.ChatNavigationFactory
import app.conversation.ConversationDependencies
import app.customize.CustomizeComponentFactory
import app.component.CustomizeDependencies
import app.component.CustomizePresetsFactory
import app.component.HistoryEventsComponent
import app.datacontrols.DataControlsComponentFactory
import app.settings.state.DataControlsParams
import app.dispatch.DispatchStateProvider
import app.dispatch.DispatchStateSourceAlias
import app.history.HistoryComponentDependencies
import app.history.HistoryComponentFactory
import app.history.HistoryDateFormatterComponent
import app.history.HistoryRepository
import app.historypanel.HistoryPanelComponentFactory
import app.historypanel.HistoryPanelDelegateFactory
import app.grok.history.HistoryDependencies
import app.grok.history.SearchScreen
import app.home.HomeComponentDelegateFactory
import app.home.HomeComponentFactory
import app.homehistory.HomeComponentProvider
import app.homehistory.HomeDependencies
import app.actions2.ImageEditComponent
import app.actions2.ImageEditParams
import app.imagefeed.ImageActionHandler
import app.imagefeed.ImageActionHandlerFactory
import app.imagefeed.ImageFeedComponentFactory
import app.imagefeed.ImageFeedDependencies
import app.imagefeed.network.AppLifecycleComponent
import app.imagegeneration.ImageGenerationRepositoryFactory
import app.imagegeneration.ImageTabConfigController
import app.imagefeed.network.PermissionRegistry
import app.library.LibraryComponentFactory
import app.library.LibraryDependencies
import app.measure.AppScope
import app.media.DownloadDependencies
import app.media.StateHolder
import app.mediarepository.ContextProvider
import app.imagefeed3.MediaDependencies
import app.imagefeed3.RequestHolder
import app.multibinding.SwitchingProvider
import app.pages.PagesComponentFactory
import app.pages.PagesComponentParams
import app.paywall.GrokServices
import app.paywall.SuperGrokState
import app.providers.ProviderProvider
import app.recentlydeleted.ControllerComponentFactory
import app.recentlydeleted.ControllerDependencies
import app.review.ReviewManagerFactory
import app.feedback.SatisfactionSurveyFactory
import app.chat.search.ConfigStore
import app.chat.search.SuggestionHolder
import app.grok.settings.GrokSettingsDependencies
import app.settings.RootSettingsComponentFactory
import app.settingshost.SettingsComponentFactory
import app.settingshost.SettingsDependencies
import app.share.GrokShareChooser
import app.sharedconversation.ShareComponentFactory
import app.sharedconversation.ShareDependencies
import app.ui.state.StateWrapper
import app.sharedlinks.StateWrapperParams
import app.signin.SignInDependencies
import app.home.SignInSettings
import app.standby.DelegateFactory
import app.standby.DelegateFactorySlot
import app.support.ChildStackWrapper
import app.survey.SurveyDialogComponent
import adapter.wrapper.InfoComponentFactory
import adapter.wrapper.InfoComponentParams
import app.taskoverlay.TaskOverlayComponentFactory
import app.taskoverlay.TaskOverlayDependencies
import app.taskpermission.PermissionStateHolder
import R0.PermissionViewModelFactory
import app.tasks.TaskComponentFactory
import app.tasks.TaskDependencies
import video.ui.VideoContentFactory
import app.voice.VoiceModeComponentFactory
import app.voice.VoiceModeDependencies
import app.whatsnew.WhatsNewComponentFactory
import app.whatsnew.WhatsNewDependencies
import app.whatsnew.WhatsNewFlagComponentFactory
import app.whatsnew.WhatsNewFlagDependencies

/**
 * appDeps and parentComponent are kept as properties and read throughout the initialisers.
 * appScope, activityRequester and permissionRequesterSource are used only during construction, and
 * each one feeds exactly one initialiser.
 */
class AppComponent2(
    val appDeps: AppComponent,
    val parentComponent: GrokAppComponent,
    appScope: AppScope,
    activityRequester: ActivityOwner,
    permissionRequesterSource: PermissionRequesterSource,
) {
    /**
     * This wraps the activity owner as a provider. The share chooser, the review manager and the
     * satisfaction survey controller all receive this same wrapper, so they reach the activity
     * through one source.
     */
    val activityProvider = b_2.a(activityRequester)

    // The int selects which provider the switching class produces.
    val shareChooser = ProviderProvider(1, activityProvider)
    /**
     * This combines the parent's media downloader with the index-1 share provider. The one cached
     * instance goes both into the media pager's DownloadDependencies and into ImageEditParams.
     * Shared conversations further down take the raw shareChooser instead.
     */
    val grokShareChooser = a_2.c(GrokShareChooser(parentComponent.mediaDownloader, shareChooser))

    /**
     * Every consumer below that needs permissions receives this same wrapper around
     * permissionRequesterSource. These are the download dependencies, image feed, media library
     * action handler, task permission view model, voice mode and library.
     */
    val permissionRequester = b_2.a(permissionRequesterSource)
    /**
     * The chain is built from the inside out. DownloadDependencies gathers context, downloader,
     * analytics, share chooser and permissions. StateHolder, DispatchStateSourceAlias and
     * DispatchStateProvider then each wrap the previous step, with InstanceFactory turning plain
     * objects into providers at two points. The cached helper is the first argument of
     * ChildFactory.
     */
    val mediaPagerChildHelper = a_2.c(
        MediaPagerChildHelper(
            b_2.a(
                DispatchStateProvider(
                    DispatchStateSourceAlias(
                        b_2.a(
                            StateHolder(
                                DownloadDependencies(
                                    appDeps.mainContext,
                                    parentComponent.mediaDownloader,
                                    appDeps.grokAnalytics,
                                    grokShareChooser,
                                    permissionRequester
                                )
                            )
                        )
                    )
                )
            )
        )
    )
    /**
     * This holds a PermissionRegistry built from the parent's image generation repository factory
     * and the main context. Its only consumer is the first argument of ImageFeedDependencies.
     */
    val imageFeedControllerFactory = b_2.a(
        PermissionRegistry(
            ImageGenerationRepositoryFactory(
                parentComponent.imageGenerationRepositoryFactory,
                appDeps.mainContext
            )
        )
    )

    /**
     * This is left as a plain object rather than a provider. The same instance goes to
     * ImageFeedDependencies and to the media library's ImageActionHandler, so both read feature
     * config through one controller.
     */
    val imageTabConfigController = ImageTabConfigController(appDeps.featureConfigRepository)

    /**
     * This is a provider of an ImageEditComponent built from the parent's download, video, like,
     * playback, age gating and logging services plus the shared share chooser. The image feed and
     * the media library action handler both receive this one provider.
     */
    val imageActionHandlerFactory = b_2.a(
        ImageEditComponent(
            ImageEditParams(
                parentComponent.mediaDownloader,
                parentComponent.generatedVideoDownloader,
                grokShareChooser,
                parentComponent.videoGenerationRepository,
                parentComponent.likeRepository,
                parentComponent.playbackController,
                parentComponent.ageGatingRepository,
                parentComponent.imagineLoggingHelper
            )
        )
    )

    /**
     * This holds a RequestHolder over video generation, likes, file upload, analytics and
     * computeContext. ImageFeedDependencies is its only consumer.
     */
    val mainMediaRepositoryFactory = b_2.a(
        RequestHolder(
            MediaDependencies(
                parentComponent.videoGenerationRepository,
                parentComponent.likeRepository,
                parentComponent.fileUploadRepository,
                appDeps.grokAnalytics,
                appDeps.computeContext
            )
        )
    )
    /**
     * This pulls together the image pieces declared above. The same provider is later reused by
     * the image feed child helper and by the home delegate factory, so both places create feeds
     * from one factory. AppLifecycleComponent is built inline here and is not shared with anything
     * else.
     */
    val imageFeedComponentFactory = b_2.a(
        ImageFeedComponentFactory(
            ImageFeedDependencies(
                imageFeedControllerFactory,
                imageTabConfigController,
                parentComponent.imageWebSocketConnectionRegistry,
                imageActionHandlerFactory,
                mainMediaRepositoryFactory,
                AppLifecycleComponent(
                    appDeps.appLifecycle,
                    appDeps.context,
                    ContextProvider(appDeps.context),
                    appDeps.grokAnalytics
                ),
                parentComponent.likeRepository,
                appDeps.grokAnalytics,
                permissionRequester,
                parentComponent.ageGatingRepository,
                parentComponent.videoGenerationRepository,
                appDeps.credentialsRepository,
                parentComponent.booleanPreferenceDataStore,
                parentComponent.imagineLoggingHelper,
                parentComponent.imageEditRepository,
                appDeps.mainContext
            )
        )
    )
    val imageFeedChildHelper = a_2.c(ImageFeedChildHelper(imageFeedComponentFactory))
    /**
     * A service bundle over context, gRPC, auth, credentials, analytics, auth initialisation and
     * feature config is wrapped in a state object and then a provider. The child helper built from
     * it is cached for ChildFactory.
     */
    val superGrokChildHelper = a_2.c(
        SuperGrokChildHelper(
            b_2.a(
                SuperGrokState(
                    GrokServices(
                        appDeps.context,
                        appDeps.mainContext,
                        parentComponent.grpcService,
                        parentComponent.authService,
                        appDeps.credentialsRepository,
                        appDeps.grokAnalytics,
                        parentComponent.authInitialisationUseCase,
                        appDeps.featureConfigRepository
                    )
                )
            )
        )
    )
    /**
     * This is created with no arguments and referenced only by the DelegateFactory below, which is
     * the sole input of the standby child helper.
     */
    val feedFactory = DelegateFactorySlot()
    val standbyChildHelper = a_2.c(
        StandbyChildHelper(
            b_2.a(DelegateFactory(feedFactory))
        )
    )
    /**
     * The media library gets its own ImageActionHandler instead of going through the image feed
     * factory. That handler reuses the shared image edit provider, tab config controller and
     * permission requester rather than building new ones.
     */
    val mediaLibraryChildHelper = a_2.c(
        MediaLibraryChildHelper(
            b_2.a(
                ImageActionHandlerFactory(
                    ImageActionHandler(
                        parentComponent.likeRepository,
                        parentComponent.videoGenerationRepository,
                        imageActionHandlerFactory,
                        imageTabConfigController,
                        appDeps.grokAnalytics,
                        permissionRequester,
                        parentComponent.imagineLoggingHelper,
                        appDeps.mainContext
                    )
                )
            )
        )
    )
    /**
     * Suggestions come from a ConfigStore over the backdrop repository, config manager and feature
     * config. The resulting search factory is consumed only by ChatScreenDependencies.
     */
    val chatBackdropComponentFactory = b_2.a(
        SearchComponentFactory(
            SearchDependencies(
                appDeps.mainContext,
                parentComponent.authService,
                appDeps.credentialsRepository,
                b_2.a(
                    SuggestionHolder(
                        ConfigStore(
                            appDeps.mainContext,
                            parentComponent.backdropRepository,
                            parentComponent.configManager,
                            appDeps.featureConfigRepository
                        )
                    )
                )
            )
        )
    )
    /**
     * The value here is a TaskComponentFactory over the parent's task repository. Its only
     * consumer is the InfoComponentParams in the next property.
     */
    val infoComponentFactory = b_2.a(
        TaskComponentFactory(
            TaskDependencies(
                appDeps.mainContext,
                parentComponent.taskRepository
            )
        )
    )
    /**
     * The value is an InfoComponentFactory that combines the task factory above with a permission
     * state holder. This one provider is passed both to ChatDependencies and to
     * TaskOverlayDependencies inside the pages factory, so chat and pages share it.
     */
    val taskOverlayComponentFactory = b_2.a(
        InfoComponentFactory(
            InfoComponentParams(
                infoComponentFactory,
                b_2.a(
                    PermissionStateHolder(
                        PermissionViewModelFactory(
                            appDeps.mainContext,
                            parentComponent.taskRepository,
                            permissionRequester
                        )
                    )
                )
            )
        )
    )
    /**
     * This wraps a ChatPresenterProvider fed by the parent's chat controller, analytics, context
     * and the shared info provider. ChatScreenDependencies is its only consumer.
     */
    val chatComponentFactory = b_2.a(
        ChatPresenterProvider(
            ChatDependencies(
                parentComponent.chatController,
                appDeps.grokAnalytics,
                appDeps.context,
                taskOverlayComponentFactory
            )
        )
    )
    /**
     * Voice mode combines the voice controller, age gating, credentials and the shared permission
     * requester. Like the chat factory, it is consumed only by ChatScreenDependencies.
     */
    val voiceComponentFactory = b_2.a(
        VoiceModeComponentFactory(
            VoiceModeDependencies(
                appDeps.mainContext,
                parentComponent.voiceController,
                parentComponent.ageGatingRepository,
                appDeps.credentialsRepository,
                permissionRequester
            )
        )
    )
    /**
     * This is not wrapped itself. It combines an inline chat screen factory with the shared image
     * feed factory and the preference, credential and feature config sources. The chat screen
     * factory in turn nests the search, chat, voice and conversation navigation factories. Only
     * HomeComponentFactory on the following line turns it into a provider.
     */
    val homeDelegateFactory = HomeComponentDelegateFactory(
        b_2.a(
            ChatScreenComponentFactory(
                ChatScreenDependencies(
                    parentComponent.modelSelectorController,
                    parentComponent.ageGatingRepository,
                    parentComponent.chatController,
                    parentComponent.inputController,
                    chatBackdropComponentFactory,
                    chatComponentFactory,
                    appDeps.featureConfigRepository,
                    appDeps.grokAnalytics,
                    appDeps.credentialsRepository,
                    parentComponent.historyEvents,
                    parentComponent.cameraPermissionControllerProvider,
                    appDeps.mainContext,
                    appDeps.context,
                    voiceComponentFactory,
                    b_2.a(
                        ChatNavigationFactory(
                            ConversationDependencies(
                                appDeps.mainContext,
                                parentComponent.grokRepo,
                                appDeps.credentialsRepository,
                                appDeps.featureConfigRepository
                            )
                        )
                    )
                )
            )
        ),
        imageFeedComponentFactory,
        appDeps.mainContext,
        parentComponent.booleanPreferenceDataStore,
        appDeps.credentialsRepository,
        appDeps.featureConfigRepository
    )
    val homeComponentFactory = b_2.a(HomeComponentFactory(homeDelegateFactory))

    /**
     * This holds a LibraryComponentFactory over the pinned conversation, conversation and media
     * controller providers plus the active conversation state. SearchScreen's HistoryDependencies
     * is its only consumer.
     */
    val mainComponentFactory = b_2.a(
        LibraryComponentFactory(
            LibraryDependencies(
                parentComponent.pinnedConversationControllerProvider,
                parentComponent.conversationControllerProvider,
                parentComponent.mediaControllerProvider,
                parentComponent.mediaDownloader,
                appDeps.activeConversationState,
                appDeps.mainContext,
                parentComponent.tasksFeatures,
                permissionRequester
            )
        )
    )
    /**
     * The value is a SearchScreen whose dependencies nest the library factory above and an inline
     * HistoryComponentFactory. That factory wraps a HistoryRepository over conversation history
     * and the date formatter. The active conversation state reaches both the library and the
     * history factories.
     */
    val historyComponentFactory = b_2.a(
        SearchScreen(
            HistoryDependencies(
                appDeps.mainContext,
                mainComponentFactory,
                b_2.a(
                    HistoryComponentFactory(
                        HistoryComponentDependencies(
                            appDeps.mainContext,
                            appDeps.activeConversationState,
                            b_2.a(
                                HistoryDateFormatterComponent(
                                    HistoryRepository(
                                        appDeps.mainContext,
                                        parentComponent.conversationHistoryRepository,
                                        parentComponent.historyDateFormatter
                                    )
                                )
                            )
                        )
                    )
                ),
                appDeps.credentialsRepository,
                appDeps.grokAnalytics
            )
        )
    )
    /**
     * Each of the settings factories that follow is consumed only by SettingsDependencies. This
     * one draws on auth, analytics, credentials, the user profile repository, the parent's
     * settings and feature config.
     */
    val rootSettingsComponentFactory = b_2.a(
        RootSettingsComponentFactory(
            GrokSettingsDependencies(
                appDeps.mainContext,
                parentComponent.authService,
                appDeps.grokAnalytics,
                appDeps.credentialsRepository,
                parentComponent.userProfileRepository,
                parentComponent.grokSettings,
                appDeps.featureConfigRepository
            )
        )
    )
    /**
     * This draws historyEvents from the parent component, as ChatScreenDependencies does, together
     * with the data controls repository.
     */
    val dataControlsSettingsComponentFactory = b_2.a(
        DataControlsComponentFactory(
            DataControlsParams(
                parentComponent.historyEvents,
                parentComponent.dataControlsRepository,
                appDeps.credentialsRepository,
                appDeps.grokAnalytics,
                appDeps.featureConfigRepository,
                appDeps.mainContext
            )
        )
    )
    val recentlyDeletedComponentFactory = b_2.a(
        ControllerComponentFactory(
            ControllerDependencies(
                parentComponent.recentlyDeletedControllerProvider,
                appDeps.mainContext
            )
        )
    )
    val sharedLinksComponentFactory = b_2.a(
        StateWrapper(
            StateWrapperParams(
                parentComponent.sharedLinksController,
                appDeps.mainContext
            )
        )
    )
    /**
     * This gathers the four settings factories above plus a user profile factory built inline. The
     * result is the second argument of HistoryPanelDelegateFactory.
     */
    val settingsComponentFactory = b_2.a(
        SettingsComponentFactory(
            SettingsDependencies(
                rootSettingsComponentFactory,
                dataControlsSettingsComponentFactory,
                recentlyDeletedComponentFactory,
                sharedLinksComponentFactory,
                b_2.a(
                    UserProfileComponentFactory(
                        UserProfileDependencies(
                            appDeps.mainContext,
                            parentComponent.userProfileRepository
                        )
                    )
                )
            )
        )
    )
    /**
     * Like the home delegate, this is left unwrapped and then wrapped on the next line. It joins
     * the history search screen and the settings factory with a pages factory whose
     * TaskOverlayDependencies reuse the shared info provider.
     */
    val historyPanelDelegateFactory = HistoryPanelDelegateFactory(
        historyComponentFactory,
        settingsComponentFactory,
        b_2.a(
            PagesComponentFactory(
                PagesComponentParams(
                    b_2.a(
                        TaskOverlayComponentFactory(
                            TaskOverlayDependencies(
                                appDeps.mainContext,
                                parentComponent.taskRepository,
                                taskOverlayComponentFactory
                            )
                        )
                    )
                )
            )
        ),
        appDeps.credentialsRepository,
        appDeps.grokAnalytics
    )
    val historyPanelComponentFactory = b_2.a(HistoryPanelComponentFactory(historyPanelDelegateFactory))

    /**
     * Shared conversations receive the raw index-1 share provider, not the downloader-backed
     * chooser used for media.
     */
    val sharedConversationComponentFactory = b_2.a(
        ShareComponentFactory(
            ShareDependencies(
                appDeps.mainContext,
                parentComponent.sharedConversationRepository,
                shareChooser,
                appDeps.grokAnalytics
            )
        )
    )

    /**
     * This assembles the home dependencies from the home, history panel and shared conversation
     * factories plus a customisation chain. In that chain, CustomizePresetsFactory gets the
     * customisation repository directly and again through an inline CustomizeComponentFactory.
     */
    val homeAndHistoryChildHelper = a_2.c(
        HomeAndHistoryChildProvider(
            b_2.a(
                HomeComponentProvider(
                    HomeDependencies(
                        homeComponentFactory,
                        historyPanelComponentFactory,
                        sharedConversationComponentFactory,
                        b_2.a(
                            HistoryEventsComponent(
                                CustomizePresetsFactory(
                                    appDeps.mainContext,
                                    appDeps.featureConfigRepository,
                                    parentComponent.customizationRepository,
                                    b_2.a(
                                        CustomizeComponentFactory(
                                            CustomizeDependencies(
                                                appDeps.mainContext,
                                                parentComponent.customizationRepository
                                            )
                                        )
                                    )
                                )
                            )
                        ),
                        appDeps.mainContext
                    )
                )
            )
        )
    )

    /**
     * The helpers are passed to ChildFactory positionally, so their order must match its
     * parameters. All seven arguments are DoubleCheck-cached helpers. The last one is built inline
     * from SignInSettings over auth, session cookies, credentials, analytics, feature config and
     * the MFA date formatter.
     */
    val childFactory = ChildFactory(
        mediaPagerChildHelper,
        imageFeedChildHelper,
        superGrokChildHelper,
        standbyChildHelper,
        mediaLibraryChildHelper,
        homeAndHistoryChildHelper,
        a_2.c(
            HistoryChildHelper(
                b_2.a(
                    SignInSettings(
                        SignInDependencies(
                            appDeps.mainContext,
                            parentComponent.authService,
                            appDeps.credentialsRepository,
                            parentComponent.sessionCookieStorage,
                            appDeps.grokAnalytics,
                            appDeps.featureConfigRepository,
                            parentComponent.grokMfaDateFormatter
                        )
                    )
                )
            )
        )
    )

    /**
     * This holds a WhatsNewComponentFactory over the main context and feature config only.
     * RootDependencies takes it as its second argument.
     */
    val errorBannerComponentFactory = b_2.a(
        WhatsNewComponentFactory(
            WhatsNewDependencies(
                appDeps.mainContext,
                appDeps.featureConfigRepository
            )
        )
    )

    /**
     * This is the top of the navigation graph. StackHolder receives ChildFactory, both what's-new
     * factories, credentials, the chat controller and fcmRegistrationHandler. ChildStackWrapper
     * and then FeatureGate wrap it in turn.
     */
    val notificationsComponentFactory = b_2.a(
        FeatureGate(
            ChildStackWrapper(
                24,
                b_2.a(
                    StackHolder(
                        RootDependencies(
                            childFactory,
                            errorBannerComponentFactory,
                            b_2.a(
                                WhatsNewFlagComponentFactory(
                                    WhatsNewFlagDependencies(
                                        appDeps.mainContext,
                                        appDeps.featureConfigRepository,
                                        parentComponent.booleanPreferenceDataStore
                                    )
                                )
                            ),
                            appDeps.credentialsRepository,
                            parentComponent.chatController,
                            parentComponent.fcmRegistrationHandler,
                            appDeps.mainContext
                        )
                    )
                )
            )
        )
    )

    /**
     * The review manager reuses the activity provider that the share chooser also uses, and it is
     * cached so the survey controller gets a single instance.
     */
    val reviewManager = a_2.c(ReviewManagerFactory(activityProvider))
    /**
     * This uses index 0 over mainContext, unlike the share chooser's index 1 over the activity
     * provider, so it yields a different provider. Its only consumer is the survey controller.
     */
    val reviewRequestHandler = a_2.c(ProviderProvider(0, appDeps.mainContext))
    /**
     * This combines activity access, analytics, feature config, the cached review manager, the
     * parent's satisfaction store and the review request handler into one cached controller.
     */
    val satisfactionSurveyController = a_2.c(
        SatisfactionSurveyFactory(
            activityProvider,
            appDeps.grokAnalytics,
            appDeps.featureConfigRepository,
            reviewManager,
            parentComponent.satisfactionStore,
            reviewRequestHandler
        )
    )
    /**
     * This is the only use of appScope. The resulting plain object is the single element placed
     * into the registry's list below.
     */
    val surveyDialogComponent = SurveyDialogComponent(appScope, satisfactionSurveyController)

    // Set multibinding with a single individual provider and no collection providers.
    val componentRegistry = a_2.c(
        SwitchingProvider(
            e_2(ArrayList<SurveyDialogComponent>(1).apply { add(surveyDialogComponent) }, emptyList()),
            1
        )
    )
    /**
     * This depends only on the parent's media source factory and on nothing else built in this
     * class.
     */
    val videoContentFactory = a_2.c(VideoContentFactory(parentComponent.mediaSourceFactory))
}
