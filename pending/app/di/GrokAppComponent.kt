package app.di

import agegate.AgeCalculatorFactory
import agegate.AgeGatingPreferencesFactory
import agegate.AgeGatingRepositoryFactory
import appinfo.AppInfoFactory
import auth.AuthServiceFactory
import auth.FeedbackActionEvent
import camera.CameraFeaturesFactory
import camera.GrokCameraControllerFactory
import chat.ChatAnalyticsFactory
import app.chat3.ChatComponentFactory
import config.ConfigManagerFactory
import config.RemoteConfigRepositoryFactory
import app.imagefeed.network.NetworkControllerProvider
import conversation.GrokConversationRepoFactory
import conversation.ShareConversationRepoFactory
import conversationconfig.ConversationFeaturesFactory
import datastore.BooleanPreferenceDataStoreFactory
import datastore.UserPreferencesDataStoreFactoryProvider
import device.AppContextHolderFactory
import device.GrokClientContextFactory
import device.VoiceContextFactoryProvider
import download.EnterPasswordSubtaskSerializerRef
import download.VideoMuxingRepositoryFactory
import feed.PublicFeedProviderFactory
import app.actions.DelegateFactoryHolder
import frames.FrameProcessorFactoryProvider
import grokapi.CredentialsManagerFactory
import grokapi.GrokServiceFactory
import grpc.AuthHeaderProviderFactory
import grpc.GrokGrpcServiceFactory
import grpc.HeaderInterceptorFactory
import grpc.TaggingInterceptorFactory
import grpcchannel.GrpcChannelFactory
import grpcchannel.InterceptorsFactory
import history.HistoryEventsFactory
import history.HistoryPagingSourceFactory
import history.HistoryPagingSourceFactoryImpl
import app.grok.conversation2.MediaGrokHistoryRepositoryFactory
import history.RecentlyDeletedRepositoryFactory
import history.ScopedHistoryRepositoryFactory
import historymodels.ScopedHistoryViewModelFactory
import historyui.DateFormatterFactory
import historyui.GrokHistoryFeaturesFactory
import historyui.HistoryModelFactory
import historyui.HistoryRepoFactory
import historyui.MediaHistoryModelFactory
import historyui.MediaHistoryRepoFactory
import historyui.PagedHistoryModelFactory
import historyui.PagedHistoryRepoFactory
import httpclient.GrokHttpClientFactory
import httpclient.MediaClientFactory
import httpclient.OkHttpClientFactory
import imagecache.ImageCacheServiceFactory
import app.imageedit.ImageEditConversationProvider
import imageedit.ImageEditConversationRepositoryFactory
import imageedit.ImageEditStateFactory
import input.AttachmentEvent
import likes.MediaLikeRepositoryFactory
import media.ConversationRepositoryFactory
import media.ImageFeedDelegateFactory
import media.ImageFeedFactoryProvider
import media.MediaActionsFactory
import media.MediaLikeDataSourceFactory
import media.MediaLikeDelegateFactory
import media.MediaNetworkDataSourceFactory
import media.MediaPostRepositoryFactory
import media.PublicFeedLoaderFactory
import media.PublicFeedLoaderFactoryImpl
import app.media.logging.MediaEventLoggerFactory
import medialogging.MediaLoggingMetadataTrackerFactory
import messages.AttachmentMessageUtilFactory
import messages.ExceptionMessageUtilFactory
import models.GrokModelRepoFactory
import models.ModelAvailabilityFactory
import app.grok.ModelSelectorFactory
import permissions.CameraPermissionControllerFactory
import preferencesync.PreferenceSyncRepositoryFactory
import profile.UserProfileRepositoryFactory
import app.grok.state.RecentlyDeletedViewModelProvider
import remote.RemoteRepositoryFactory
import selection.ModelSelectionStoreFactory
import settings.GrokSettingsFactory
import settings.GrokSettingsStackComponentProvider
import app.home.SignInViewModelFactory
import sockets.ConnectivityMonitorFactory
import sockets.SharedSocketManagerFactory
import sockets.SocketClientFactory
import sockets.SocketConnectionFactory
import storage.LocalStore
import app.chat.search.CachedSuggestionsRepoProvider
import suggestions.SuggestionsConfigFactory
import suggestions.SuggestionsRepoFactory
import sync.SyncRepositoryFactory
import uploads.FileUploadRepositoryFactory
import usage.UsageRepositoryFactory
import app.feedback.UserPropertiesProvider
import video.VideoTrackManagerFactory
import video.VoiceVideoStateFactory
import app.voice.VoiceControllerProvider
import voice.VoiceSessionManagerFactory
import voicedata.GrokVoiceRepoFactory
import voiceservice.GrokVoiceServiceManagerFactory
import java.util.ArrayList
import java.util.Collections

/**
 * Per-user component holding the providers of the Grok features. It builds on the app-wide
 * [AppComponent], the user's [LocalStore] and the user scope.
 */
class GrokAppComponent(
    val dependencies: AppComponent,
    val localStore: LocalStore,
    val scopeProvider: Kf.d_2,
) {
    /** Self-reference. */
    val self: GrokAppComponent get() = this

    /**
     * Kept as a plain field rather than wrapped like its neighbours, because the instance itself
     * is placed in the provider list below.
     */
    val credentialsInterceptor: AuthHeaderProviderFactory =
        AuthHeaderProviderFactory(dependencies.credentialsRepository)
    /**
     * One list holding only credentialsInterceptor; the second argument is empty. This same
     * instance feeds HeaderInterceptorFactory, GrokServiceFactory and the media download manager,
     * so adding a provider here changes the headers used by all three.
     */
    val authHeaderProviders: ae.e_2 =
        ae.e_2(ArrayList<AuthHeaderProviderFactory>(1).apply { add(credentialsInterceptor) }, Collections.emptyList())
    /**
     * The user agent and the shared provider list are both set at construction. A change to either
     * applies to every client built from interceptors.
     */
    val headerInterceptor: ae.c_2 =
        ae.a_2.c(HeaderInterceptorFactory(dependencies.userAgent, authHeaderProviders))
    val taggingInterceptor: ae.c_2 =
        ae.a_2.c(TaggingInterceptorFactory.INSTANCE)
    /**
     * userScope and localStore come from the constructor. Every provider that takes userScope is
     * therefore bound to this one user's component and not to the app-wide AppComponent.
     */
    val userScope: ae.b_2 = ae.b_2.a(scopeProvider)
    /**
     * The single preferences source for settings, age gating, sharing, voice, preference sync,
     * boolean preferences and user properties. Replacing it changes what all of those read and
     * write.
     */
    val userPreferencesDataStoreFactory: ae.c_2 =
        ae.a_2.c(
            UserPreferencesDataStoreFactoryProvider(
                dependencies.ioContext,
                userScope,
                dependencies.context,
                ae.b_2.a(localStore),
            ),
        )
    val grokSettings: ae.c_2 =
        ae.a_2.c(GrokSettingsFactory(userPreferencesDataStoreFactory))
    val voiceContextFactory: ae.c_2 =
        ae.a_2.c(
            VoiceContextFactoryProvider(ae.a_2.c(AppContextHolderFactory(dependencies.context))),
        )
    val grokService: ae.c_2 =
        ae.a_2.c(
            GrokServiceFactory(
                dependencies.context,
                authHeaderProviders,
                dependencies.ioContext,
                ae.a_2.c(CredentialsManagerFactory(dependencies.context)),
                dependencies.grokAnalytics,
            ),
        )
    /**
     * Shared by grokHttpClient and okHttpClient, so both clients get the same header and tagging
     * interceptors. They are passed with headerInterceptor first and taggingInterceptor second.
     */
    val interceptors: InterceptorsFactory =
        InterceptorsFactory(headerInterceptor, taggingInterceptor)
    val grokHttpClient: ae.c_2 =
        ae.a_2.c(GrokHttpClientFactory(interceptors))
    val grokGrpcService: ae.c_2 =
        ae.a_2.c(GrokGrpcServiceFactory(GrpcChannelFactory(grokHttpClient)))
    /**
     * Built with no arguments and handed to AuthServiceFactory and to most repositories below
     * before its delegate exists. All of them share this one instance, so they see the delegate
     * once the init block sets it.
     */
    val authInitialisationUseCase: Q.b_2 = Q.b_2()
    val authService: ae.c_2 =
        ae.a_2.c(
            AuthServiceFactory(
                authInitialisationUseCase,
                dependencies.grokAnalytics,
                dependencies.credentialsRepository,
                grokGrpcService,
            ),
        )

    /**
     * authService needs authInitialisationUseCase, and FeedbackActionEvent needs authService, so
     * the use case is created empty at the field above and filled in here. This block must stay
     * below authService, because Kotlin runs property initializers and init blocks in declaration
     * order. Every provider declared below this point is constructed after the delegate has been
     * assigned.
     */
    init {
        // The use case provider is created before the auth service; its delegate may be set only once.
        val authInitialisation: ae.c_2 =
            ae.a_2.c(
                FeedbackActionEvent(
                    dependencies.credentialsRepository,
                    dependencies.grokAnalytics,
                    dependencies.context,
                    authService,
                ),
            )
        // authInitialisationUseCase is a new instance for each component, so b can only be
        // non-null here if something built above has already assigned it. In that case
        // construction fails instead of overwriting the earlier value.
        if (authInitialisationUseCase.b != null) {
            throw IllegalStateException()
        }
        authInitialisationUseCase.b = authInitialisation
    }

    val networkDataSource: ae.c_2 =
        ae.a_2.c(MediaNetworkDataSourceFactory(authInitialisationUseCase, grokGrpcService, dependencies.grokAnalytics))
    val mediaLoggingMetadataTracker: ae.c_2 =
        ae.a_2.c(MediaLoggingMetadataTrackerFactory.INSTANCE)
    /**
     * Plain field; the loader inside it is built from networkDataSource, so it must come after
     * that provider.
     */
    val publicFeedProvider: PublicFeedProviderFactory =
        PublicFeedProviderFactory(
            ae.b_2.a(PublicFeedLoaderFactoryImpl(PublicFeedLoaderFactory(networkDataSource, mediaLoggingMetadataTracker))),
        )
    /**
     * A second client built from the same interceptors as grokHttpClient. Only the socket chain of
     * SocketClientFactory, SocketConnectionFactory and SharedSocketManagerFactory uses it.
     */
    val okHttpClient: ae.c_2 =
        ae.a_2.c(OkHttpClientFactory(interceptors))
    val sharedSocketManager: ae.c_2 =
        ae.a_2.c(
            SharedSocketManagerFactory(
                dependencies.ioContext,
                dependencies.grokAnalytics,
                userScope,
                ae.a_2.c(SocketConnectionFactory(ae.a_2.c(SocketClientFactory(okHttpClient)))),
            ),
        )
    val imageCacheService: ae.c_2 =
        ae.a_2.c(ImageCacheServiceFactory(dependencies.context))
    val connectivityMonitor: ae.c_2 =
        ae.a_2.c(ConnectivityMonitorFactory(userScope))
    val networkController: ae.c_2 =
        ae.a_2.c(
            NetworkControllerProvider(
                dependencies.networkInfoProvider,
                sharedSocketManager,
                userScope,
                connectivityMonitor,
            ),
        )
    val conversationRepository: ae.c_2 =
        ae.a_2.c(
            ConversationRepositoryFactory(
                userScope,
                grokGrpcService,
                dependencies.grokAnalytics,
                authInitialisationUseCase,
            ),
        )
    /**
     * networkDataSource reaches this repository twice: directly, and through
     * MediaLikeDelegateFactory inside the like data source.
     */
    val mediaLikeRepository: ae.c_2 =
        ae.a_2.c(
            MediaLikeRepositoryFactory(
                userScope,
                networkDataSource,
                ae.b_2.a(MediaLikeDataSourceFactory(MediaLikeDelegateFactory(networkDataSource, mediaLoggingMetadataTracker))),
            ),
        )
    /**
     * Declared after conversationRepository and mediaLikeRepository because it takes both. The
     * feed factory below takes this repository and the like repository again through
     * MediaActionsFactory.
     */
    val mediaPostRepository: ae.c_2 =
        ae.a_2.c(
            MediaPostRepositoryFactory(
                conversationRepository,
                userScope,
                dependencies.computationContext,
                mediaLikeRepository,
                dependencies.grokAnalytics,
                mediaLoggingMetadataTracker,
            ),
        )
    /**
     * Wrapped with ae.b_2.a, as frameProcessorFactory and historyPagingSourceFactory are, rather
     * than ae.a_2.c. The delegate receives the shared socket manager, network controller and media
     * repositories declared above.
     */
    val imageFeedFactory: ae.b_2 =
        ae.b_2.a(
            ImageFeedFactoryProvider(
                ImageFeedDelegateFactory(
                    publicFeedProvider,
                    sharedSocketManager,
                    imageCacheService,
                    dependencies.grokAnalytics,
                    mediaLoggingMetadataTracker,
                    dependencies.computationContext,
                    networkController,
                    MediaActionsFactory(userScope, mediaPostRepository, mediaLikeRepository),
                ),
            ),
        )
    /**
     * The muxing repository gets its own MediaClientFactory on top of grokHttpClient. The download
     * manager also takes authHeaderProviders directly, not through an interceptor.
     */
    val mediaDownloadManager: ae.c_2 =
        ae.a_2.c(
            EnterPasswordSubtaskSerializerRef(
                dependencies.context,
                ae.a_2.c(
                    VideoMuxingRepositoryFactory(
                        dependencies.context,
                        ae.a_2.c(MediaClientFactory(grokHttpClient)),
                        dependencies.muxer,
                        dependencies.featureConfigRepository,
                        dependencies.ioContext,
                    ),
                ),
                authHeaderProviders,
            ),
        )
    val userProfileRepository: ae.c_2 =
        ae.a_2.c(
            UserProfileRepositoryFactory(
                authInitialisationUseCase,
                grokGrpcService,
                dependencies.grokAnalytics,
                authService,
                dependencies.credentialsRepository,
                userScope,
            ),
        )
    val ageCalculator: AgeCalculatorFactory = AgeCalculatorFactory()
    /**
     * Declared after userProfileRepository and before grokVoiceRepo, which takes this repository
     * as an argument.
     */
    val ageGatingRepository: ae.c_2 =
        ae.a_2.c(
            AgeGatingRepositoryFactory(
                userProfileRepository,
                ageCalculator,
                ae.a_2.c(AgeGatingPreferencesFactory(userPreferencesDataStoreFactory)),
            ),
        )
    val mediaEventLogger: ae.c_2 =
        ae.a_2.c(MediaEventLoggerFactory(dependencies.grokAnalytics, mediaLoggingMetadataTracker))
    val fileUploadRepository: ae.c_2 =
        ae.a_2.c(
            FileUploadRepositoryFactory(
                authInitialisationUseCase,
                grokGrpcService,
                dependencies.featureConfigRepository,
                dependencies.grokAnalytics,
                dependencies.context,
            ),
        )
    val booleanPreferenceDataStore: ae.c_2 =
        ae.a_2.c(BooleanPreferenceDataStoreFactory(userPreferencesDataStoreFactory))
    val imageEditConversationRepository: ae.c_2 =
        ae.a_2.c(
            ImageEditConversationRepositoryFactory(
                userScope,
                grokGrpcService,
                dependencies.grokAnalytics,
                authInitialisationUseCase,
            ),
        )
    val imageEditSessionManager: ae.c_2 =
        ae.a_2.c(
            ImageEditConversationProvider(
                imageEditConversationRepository,
                dependencies.grokAnalytics,
                userScope,
                ae.a_2.c(ImageEditStateFactory(userScope)),
            ),
        )
    /**
     * Must precede modelSelector and grokConversationRepo, which both take it.
     * ModelAvailabilityFactory is built inline from the same credentials and feature config
     * repositories.
     */
    val grokModelRepo: ae.c_2 =
        ae.a_2.c(
            GrokModelRepoFactory(
                dependencies.credentialsRepository,
                dependencies.featureConfigRepository,
                grokGrpcService,
                authInitialisationUseCase,
                dependencies.activeConversationState,
                dependencies.grokAnalytics,
                ModelAvailabilityFactory(dependencies.credentialsRepository, dependencies.featureConfigRepository),
                userPreferencesDataStoreFactory,
                userScope,
            ),
        )
    /**
     * Built with ae.f_2.a, unlike the ae.a_2.c used by the surrounding providers. Keep that
     * distinction when editing it.
     */
    val modelSelector: ae.c_2 =
        ae.f_2.a(
            ModelSelectorFactory(
                grokModelRepo,
                ae.a_2.c(ModelSelectionStoreFactory.INSTANCE),
                dependencies.grokAnalytics,
                dependencies.credentialsRepository,
                dependencies.featureConfigRepository,
                dependencies.mainImmediateContext,
            ),
        )
    val shareConversationRepo: ae.c_2 =
        ae.a_2.c(ShareConversationRepoFactory(userPreferencesDataStoreFactory))
    /**
     * The same historyEvents value is passed to grokConversationRepo, to every history model
     * factory and to the recently-deleted repository.
     */
    val historyEvents: ae.c_2 =
        ae.a_2.c(HistoryEventsFactory.INSTANCE)
    val conversationFeatures: ae.c_2 =
        ae.a_2.c(ConversationFeaturesFactory(dependencies.featureConfigRepository))
    val grokConversationRepo: ae.c_2 =
        ae.a_2.c(
            GrokConversationRepoFactory(
                userScope,
                grokGrpcService,
                grokModelRepo,
                dependencies.grokAnalytics,
                shareConversationRepo,
                dependencies.featureConfigRepository,
                authInitialisationUseCase,
                historyEvents,
                conversationFeatures,
            ),
        )
    val inputController: ae.c_2 =
        ae.a_2.c(
            AttachmentEvent(
                dependencies.context,
                dependencies.imageLoader,
                fileUploadRepository,
                dependencies.grokAnalytics,
                userScope,
            ),
        )
    val exceptionMessageUtil: ae.c_2 =
        ae.a_2.c(
            ExceptionMessageUtilFactory(
                dependencies.credentialsRepository,
                dependencies.featureConfigRepository,
                dependencies.context,
            ),
        )
    val attachmentMessageUtil: ae.c_2 =
        ae.a_2.c(AttachmentMessageUtilFactory(dependencies.context))
    /**
     * Receives fileUploadRepository directly and also through inputController, which was built
     * with the same repository.
     */
    val chatController: ae.c_2 =
        ae.a_2.c(
            ChatComponentFactory(
                grokConversationRepo,
                fileUploadRepository,
                inputController,
                dependencies.grokAnalytics,
                exceptionMessageUtil,
                attachmentMessageUtil,
                ChatAnalyticsFactory(dependencies.grokAnalytics),
                grokSettings,
                dependencies.featureConfigRepository,
                dependencies.activeConversationState,
                dependencies.computationContext,
            ),
        )
    val suggestionsRepo: ae.c_2 =
        ae.a_2.c(SuggestionsRepoFactory(grokHttpClient, dependencies.ioContext))
    val suggestionsConfig: ae.c_2 =
        ae.a_2.c(SuggestionsConfigFactory(dependencies.featureConfigRepository))
    val cachedSuggestionsRepo: ae.c_2 =
        ae.a_2.c(CachedSuggestionsRepoProvider(suggestionsRepo, suggestionsConfig))
    val remoteRepository: ae.c_2 =
        ae.a_2.c(RemoteRepositoryFactory(authInitialisationUseCase, grokGrpcService, dependencies.grokAnalytics))
    val cameraPermissionController: ae.c_2 =
        ae.a_2.c(CameraPermissionControllerFactory(booleanPreferenceDataStore, userScope))
    val grokVoiceRepo: ae.c_2 =
        ae.a_2.c(
            GrokVoiceRepoFactory(
                userPreferencesDataStoreFactory,
                grokGrpcService,
                authInitialisationUseCase,
                dependencies.grokAnalytics,
                VoiceControllerProvider(dependencies.featureConfigRepository),
                ageGatingRepository,
            ),
        )
    val grokVoiceServiceManager: ae.c_2 =
        ae.a_2.c(GrokVoiceServiceManagerFactory(dependencies.context))
    /**
     * Created with no arguments and passed only to FrameProcessorFactoryProvider. The camera
     * controller then receives it through frameProcessorFactory.
     */
    val delegateFactory: DelegateFactoryHolder = DelegateFactoryHolder()
    val frameProcessorFactory: ae.b_2 =
        ae.b_2.a(FrameProcessorFactoryProvider(delegateFactory))
    val grokCameraController: ae.c_2 =
        ae.a_2.c(
            GrokCameraControllerFactory(
                cameraPermissionController,
                frameProcessorFactory,
                CameraFeaturesFactory(dependencies.featureConfigRepository),
                userScope,
                dependencies.mainImmediateContext,
                dependencies.context,
            ),
        )
    val videoTrackManager: ae.c_2 =
        ae.a_2.c(VideoTrackManagerFactory(userScope, grokCameraController))
    /**
     * Declared last among the voice providers because it takes grokVoiceRepo,
     * grokVoiceServiceManager, grokCameraController and videoTrackManager. VoiceVideoStateFactory
     * is built inline from the same grokVoiceRepo.
     */
    val voiceSessionManager: ae.c_2 =
        ae.a_2.c(
            VoiceSessionManagerFactory(
                dependencies.context,
                userScope,
                dependencies.grokAnalytics,
                grokVoiceRepo,
                grokHttpClient,
                dependencies.activeConversationState,
                dependencies.credentialsRepository,
                grokVoiceServiceManager,
                grokCameraController,
                videoTrackManager,
                ae.a_2.c(VoiceVideoStateFactory(dependencies.grokAnalytics, grokVoiceRepo, userScope)),
                dependencies.permissionChecker,
            ),
        )
    /**
     * One formatter source shared by the paged, media, recently-deleted and scoped history
     * sources.
     */
    val dateFormatterFactory: ae.c_2 =
        ae.a_2.c(DateFormatterFactory(dependencies.context))
    /**
     * Shared by historyRepo and by the paged history repository inside pagedHistoryModelFactory.
     */
    val historyPagingSourceFactory: ae.b_2 =
        ae.b_2.a(
            HistoryPagingSourceFactoryImpl(
                HistoryPagingSourceFactory(
                    authInitialisationUseCase,
                    grokGrpcService,
                    dependencies.grokAnalytics,
                    dateFormatterFactory,
                ),
            ),
        )
    val historyRepo: ae.c_2 =
        ae.a_2.c(HistoryRepoFactory(historyPagingSourceFactory))
    val grokHistoryFeatures: ae.c_2 =
        ae.a_2.c(GrokHistoryFeaturesFactory(dependencies.featureConfigRepository))
    val historyModelFactory: HistoryModelFactory =
        HistoryModelFactory(historyRepo, historyEvents, dependencies.mainImmediateContext, grokHistoryFeatures)
    val pagedHistoryModelFactory: PagedHistoryModelFactory =
        PagedHistoryModelFactory(
            ae.a_2.c(PagedHistoryRepoFactory(grokHistoryFeatures, historyPagingSourceFactory)),
            historyEvents,
            dependencies.mainImmediateContext,
        )
    val mediaHistoryModelFactory: MediaHistoryModelFactory =
        MediaHistoryModelFactory(
            ae.a_2.c(
                MediaHistoryRepoFactory(
                    ae.a_2.c(
                        MediaGrokHistoryRepositoryFactory(
                            authInitialisationUseCase,
                            grokGrpcService,
                            dependencies.grokAnalytics,
                            dateFormatterFactory,
                        ),
                    ),
                ),
            ),
            historyEvents,
            dependencies.mainImmediateContext,
        )
    val syncRepository: ae.c_2 =
        ae.a_2.c(SyncRepositoryFactory(authInitialisationUseCase, grokGrpcService, dependencies.grokAnalytics))
    val grpcAuthService: ae.c_2 =
        ae.a_2.c(
            GrokSettingsStackComponentProvider(
                authInitialisationUseCase,
                grokGrpcService,
                dependencies.featureConfigRepository,
                dependencies.grokAnalytics,
            ),
        )
    val recentlyDeleted: RecentlyDeletedViewModelProvider =
        RecentlyDeletedViewModelProvider(
            ae.a_2.c(
                RecentlyDeletedRepositoryFactory(
                    authInitialisationUseCase,
                    grokGrpcService,
                    dependencies.grokAnalytics,
                    dateFormatterFactory,
                    historyEvents,
                    userScope,
                ),
            ),
            dependencies.ioContext,
        )
    val scopedHistory: ScopedHistoryViewModelFactory =
        ScopedHistoryViewModelFactory(
            ae.a_2.c(
                ScopedHistoryRepositoryFactory(
                    authInitialisationUseCase,
                    grokGrpcService,
                    dependencies.grokAnalytics,
                    dateFormatterFactory,
                    userScope,
                ),
            ),
            dependencies.mainImmediateContext,
        )
    val usageRepository: ae.c_2 =
        ae.a_2.c(UsageRepositoryFactory(authInitialisationUseCase, grokGrpcService, dependencies.grokAnalytics))
    /**
     * Plain field, passed only to RemoteConfigRepositoryFactory.
     */
    val configManager: ConfigManagerFactory =
        ConfigManagerFactory(dependencies.featureConfigRepository)
    val remoteConfigRepository: ae.c_2 =
        ae.a_2.c(
            RemoteConfigRepositoryFactory(
                grokGrpcService,
                authInitialisationUseCase,
                dependencies.grokAnalytics,
                configManager,
            ),
        )
    val signInViewModel: ae.c_2 =
        ae.a_2.c(SignInViewModelFactory.INSTANCE)
    val appInfo: ae.c_2 =
        ae.a_2.c(AppInfoFactory(dependencies.context))
    val preferenceSyncRepository: ae.c_2 =
        ae.a_2.c(
            PreferenceSyncRepositoryFactory(
                authInitialisationUseCase,
                userPreferencesDataStoreFactory,
                grokGrpcService,
                dependencies.grokAnalytics,
                userScope,
            ),
        )
    val userPreferencesAdapter: ae.c_2 =
        ae.a_2.c(UserPropertiesProvider(userPreferencesDataStoreFactory))
    val grokClientContextHelper: ae.c_2 =
        ae.a_2.c(GrokClientContextFactory(grokHttpClient, dependencies.context))
}
