/*
 * Builds the per-user graph of Grok feature providers from the app-wide component, the user's
 * LocalStore and a user CoroutineScope, using Dagger's runtime provider classes. Kotlin runs the
 * property initializers and the init block top to bottom, and each initializer passes providers
 * declared above it into the factory it builds. Because of this, constructing the component mostly
 * wires providers together, and each object is created on its first get(); those wrapped in
 * DoubleCheck are then cached for the life of this component. One chain runs through the graph:
 * the auth header set feeds the interceptors, the interceptors feed the HTTP clients, and the
 * clients feed the gRPC service that most repositories call. The auth use case is a
 * DelegateFactory that the init block fills in, which breaks a cycle with the auth service;
 * nothing may call get() on it before that block has run.
 */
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
import app.grok.ModelSelectorViewModelFactory as ModelSelectorFactory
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
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.SingleCheck
import dagger.internal.DelegateFactory
import dagger.internal.SetFactory
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList
import java.util.Collections

/**
 * Per-user component holding the providers of the Grok features. It builds on the app-wide
 * [AppComponent], the user's [LocalStore] and the user scope.
 */
class GrokAppComponent(
    val dependencies: AppComponent,
    val localStore: LocalStore,
    val scopeProvider: CoroutineScope,
) {
    /** Self-reference. */
    val self: GrokAppComponent get() = this

    /**
     * A plain factory with no caching of its own, so the header set below asks it for a provider
     * from the credentials repository whenever the set is assembled.
     */
    val credentialsInterceptor: AuthHeaderProviderFactory =
        AuthHeaderProviderFactory(dependencies.credentialsRepository)
    /**
     * The builder is sized for exactly one individual provider and no collection providers, so the
     * set holds only the credentials-based provider. The same set is also handed to the gRPC
     * service factory and the media download manager, so every consumer sees the same members.
     */
    val authHeaderProviders =
        SetFactory.builder<grpc.AuthHeaderProvider>(1, 0).addProvider(credentialsInterceptor).build()
    /**
     * The interceptor is cached, so the first get() fixes the user agent and header set it was
     * built with. Both HTTP clients below then share this one instance.
     */
    val headerInterceptor =
        DoubleCheck.provider(HeaderInterceptorFactory(dependencies.userAgent, authHeaderProviders))
    /**
     * The tagging factory is a stateless singleton object, and the DoubleCheck wrapper adds one
     * cached interceptor per component on top of it.
     */
    val taggingInterceptor =
        DoubleCheck.provider(TaggingInterceptorFactory.INSTANCE)
    /**
     * Every get() on this wrapper returns the same scope object passed to the constructor. The
     * cast narrows the declared type to InstanceFactory so the many user-scoped factories below
     * can all accept it.
     */
    val userScope = InstanceFactory.create(scopeProvider) as InstanceFactory<CoroutineScope>
    /**
     * The data-store factory reads the user's LocalStore and runs on the app's IO context within
     * the user scope. It is cached, and grokSettings, age gating, the model repo, sharing, voice,
     * preference sync and user properties all resolve to this single instance.
     */
    val userPreferencesDataStoreFactory =
        DoubleCheck.provider(
            UserPreferencesDataStoreFactoryProvider(
                dependencies.ioContext,
                userScope,
                dependencies.context,
                InstanceFactory.create(localStore),
            ),
        )
    val grokSettings =
        DoubleCheck.provider(GrokSettingsFactory(userPreferencesDataStoreFactory))
    /**
     * The app context holder is cached separately and built inline, so this voice context provider
     * is the only consumer declared in this component.
     */
    val voiceContextFactory =
        DoubleCheck.provider(
            VoiceContextFactoryProvider(DoubleCheck.provider(AppContextHolderFactory(dependencies.context))),
        )
    /**
     * This service is built from the app context, the auth header set, the IO context, its own
     * cached credentials manager and analytics. It does not use the interceptors or the gRPC
     * channel that the other network clients share.
     */
    val grokService =
        DoubleCheck.provider(
            GrokServiceFactory(
                dependencies.context,
                authHeaderProviders,
                dependencies.ioContext,
                DoubleCheck.provider(CredentialsManagerFactory(dependencies.context)),
                dependencies.grokAnalytics,
            ),
        )
    /**
     * Not cached itself, but both interceptors it receives are DoubleCheck providers, so
     * grokHttpClient and okHttpClient get the same interceptor instances.
     */
    val interceptors: InterceptorsFactory =
        InterceptorsFactory(headerInterceptor, taggingInterceptor)
    /**
     * This client backs the gRPC channel, the media download client, suggestions, voice sessions
     * and the client context helper, so changing its interceptors affects all of them.
     */
    val grokHttpClient =
        DoubleCheck.provider(GrokHttpClientFactory(interceptors))
    /**
     * The channel factory is created inline with no caching of its own. It is only reached through
     * this cached service, which most repositories below receive.
     */
    val grokGrpcService =
        DoubleCheck.provider(GrokGrpcServiceFactory(GrpcChannelFactory(grokHttpClient)))
    /**
     * This is a placeholder that lets authService be given a provider before the real use case
     * exists. Calling get() on it before setDelegate runs in the init block fails, and setting it
     * a second time also fails.
     */
    val authInitialisationUseCase = DelegateFactory<app.auth2.PurchaseRepository>()
    /**
     * The service receives the placeholder rather than the real use case. That is what lets the
     * use case below depend on this service without a circular construction.
     */
    val authService =
        DoubleCheck.provider(
            AuthServiceFactory(
                authInitialisationUseCase,
                dependencies.grokAnalytics,
                dependencies.credentialsRepository,
                grokGrpcService,
            ),
        )

    /**
     * The block sits after authService and before every property that receives
     * authInitialisationUseCase. If it were moved above authService, the use case factory would be
     * handed a field that has not been assigned yet.
     */
    init {
        // The use case provider is created before the auth service; its delegate may be set only once.
        val authInitialisation =
            DoubleCheck.provider(
                FeedbackActionEvent(
                    dependencies.credentialsRepository,
                    dependencies.grokAnalytics,
                    dependencies.context,
                    authService,
                ),
            )
        // From here on, each of the many repositories given authInitialisationUseCase resolves
        // through it to this one cached instance.
        DelegateFactory.setDelegate(authInitialisationUseCase, authInitialisation)
    }

    /**
     * Analytics and the gRPC service are passed as Lazy wrappers, so neither is created until the
     * data source first uses them. After that, each Lazy keeps returning its first value.
     */
    internal val networkDataSource =
        DoubleCheck.provider<app.imagefeed3.GrokMediaLikeNetworkDataSource>(MediaNetworkDataSourceFactory(authInitialisationUseCase, DoubleCheck.lazy(grokGrpcService), DoubleCheck.lazy(dependencies.grokAnalytics)))
    /**
     * This tracker is cached and shared by the public feed loader, the like delegate, the media
     * post repository, the event logger and the image feed delegate, so all of them record into
     * one tracker.
     */
    val mediaLoggingMetadataTracker =
        DoubleCheck.provider(MediaLoggingMetadataTrackerFactory.INSTANCE)
    /**
     * The loader implementation is wrapped once by InstanceFactory, so every get() returns the
     * same loader object. It is built from the shared network data source and metadata tracker.
     */
    internal val publicFeedProvider: PublicFeedProviderFactory =
        PublicFeedProviderFactory(
            InstanceFactory.create(PublicFeedLoaderFactoryImpl(PublicFeedLoaderFactory(networkDataSource, mediaLoggingMetadataTracker))),
        )
    /**
     * This is a second cached client, separate from grokHttpClient but built from the same
     * interceptor set. Only the socket chain below uses it.
     */
    val okHttpClient =
        DoubleCheck.provider(OkHttpClientFactory(interceptors))
    /**
     * The chain runs from the OkHttp client to the socket client, then the connection, then this
     * manager, with each step cached. As a result, every socket consumer shares one connection
     * provider and one manager tied to the user scope.
     */
    val sharedSocketManager =
        DoubleCheck.provider(
            SharedSocketManagerFactory(
                dependencies.ioContext,
                dependencies.grokAnalytics,
                userScope,
                DoubleCheck.provider(SocketConnectionFactory(DoubleCheck.provider(SocketClientFactory(okHttpClient)))),
            ),
        )
    val imageCacheService =
        DoubleCheck.provider(ImageCacheServiceFactory(dependencies.context))
    /**
     * The declared type argument is taken as written. The monitor runs in the user scope and is
     * then passed only to the network controller.
     */
    val connectivityMonitor =
        DoubleCheck.provider<app.imagine.socket.SelectionStore>(ConnectivityMonitorFactory(userScope))
    /**
     * This controller combines the app's network info with the shared socket manager and the
     * connectivity monitor. The image feed delegate receives it.
     */
    val networkController =
        DoubleCheck.provider<app.imagefeed.network.NetworkController>(
            NetworkControllerProvider(
                dependencies.networkInfoProvider,
                sharedSocketManager,
                userScope,
                connectivityMonitor,
            ),
        )
    /**
     * This repository is given the placeholder use case, which is safe because the init block
     * above has already set its delegate before anything can call get().
     */
    val conversationRepository =
        DoubleCheck.provider(
            ConversationRepositoryFactory(
                userScope,
                grokGrpcService,
                dependencies.grokAnalytics,
                authInitialisationUseCase,
            ),
        )
    /**
     * The network data source reaches this repository twice: directly, and inside the like
     * delegate wrapped by the data-source factory. Both paths resolve to the same cached instance.
     */
    val mediaLikeRepository =
        DoubleCheck.provider(
            MediaLikeRepositoryFactory(
                userScope,
                networkDataSource,
                InstanceFactory.create(MediaLikeDataSourceFactory(MediaLikeDelegateFactory(networkDataSource, mediaLoggingMetadataTracker))),
            ),
        )
    /**
     * The like repository is already cached. Passing it through asDaggerProvider only adapts the
     * provider type and adds no second cache.
     */
    val mediaPostRepository =
        DoubleCheck.provider<app.imagefeed3.VideoGenerationRepository>(
            MediaPostRepositoryFactory(
                conversationRepository,
                userScope,
                dependencies.computationContext,
                dagger.internal.Providers.asDaggerProvider(mediaLikeRepository),
                dependencies.grokAnalytics,
                mediaLoggingMetadataTracker,
            ),
        )
    /**
     * Wrapped with InstanceFactory.create, as frameProcessorFactory and historyPagingSourceFactory are, rather
     * than DoubleCheck.provider. The delegate receives the shared socket manager, network controller and media
     * repositories declared above.
     */
    val imageFeedFactory =
        InstanceFactory.create(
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
     * The video muxing repository gets a cached media client built on grokHttpClient, the app's
     * muxer and the feature config. The download manager also receives the same auth header set as
     * the interceptor.
     */
    val mediaDownloadManager =
        DoubleCheck.provider(
            EnterPasswordSubtaskSerializerRef(
                dependencies.context,
                DoubleCheck.provider(
                    VideoMuxingRepositoryFactory(
                        dependencies.context,
                        DoubleCheck.provider(MediaClientFactory(grokHttpClient)),
                        dependencies.muxer,
                        dependencies.featureConfigRepository,
                        dependencies.ioContext,
                    ),
                ),
                authHeaderProviders,
            ),
        )
    /**
     * The profile repository needs both authService and the use case placeholder. Since both share
     * the auth cycle resolved above, it must stay declared below the init block.
     */
    val userProfileRepository =
        DoubleCheck.provider(
            UserProfileRepositoryFactory(
                authInitialisationUseCase,
                grokGrpcService,
                dependencies.grokAnalytics,
                authService,
                dependencies.credentialsRepository,
                userScope,
            ),
        )
    /**
     * This is a plain factory object with no caching, so the age gating repository asks it for a
     * calculator each time it calls get().
     */
    val ageCalculator: AgeCalculatorFactory = AgeCalculatorFactory()
    /**
     * Age gating combines the cached profile repository with its own cached preferences on the
     * shared user data store. The voice repo depends on it, so any change here also affects voice.
     */
    val ageGatingRepository =
        DoubleCheck.provider(
            AgeGatingRepositoryFactory(
                userProfileRepository,
                ageCalculator,
                DoubleCheck.provider(AgeGatingPreferencesFactory(userPreferencesDataStoreFactory)),
            ),
        )
    val mediaEventLogger =
        DoubleCheck.provider<app.media.logging.MediaEventLogger>(MediaEventLoggerFactory(dependencies.grokAnalytics, mediaLoggingMetadataTracker))
    /**
     * Uploads go through the shared gRPC service and the auth use case. Both the input controller
     * and the chat component reach this single cached instance.
     */
    val fileUploadRepository =
        DoubleCheck.provider(
            FileUploadRepositoryFactory(
                authInitialisationUseCase,
                grokGrpcService,
                dependencies.featureConfigRepository,
                dependencies.grokAnalytics,
                dependencies.context,
            ),
        )
    /**
     * These preferences sit on the same user data store. Among the providers in this component,
     * only the camera permission controller reads them.
     */
    val booleanPreferenceDataStore =
        DoubleCheck.provider(BooleanPreferenceDataStoreFactory(userPreferencesDataStoreFactory))
    /**
     * Unlike the other repositories, this one receives the use case placeholder wrapped in
     * app.client.di.DelegatingProvider rather than passed directly.
     */
    internal val imageEditConversationRepository =
        DoubleCheck.provider<app.imageedit.ImageEditService>(
            ImageEditConversationRepositoryFactory(
                userScope,
                grokGrpcService,
                dependencies.grokAnalytics,
                app.client.di.DelegatingProvider(2, authInitialisationUseCase),
            ),
        )
    /**
     * The session manager reaches the edit repository and analytics through Lazy wrappers, so
     * neither is created until first use. Its edit state is a separate cached provider bound to
     * the user scope.
     */
    internal val imageEditSessionManager =
        DoubleCheck.provider(
            ImageEditConversationProvider(
                DoubleCheck.lazy<app.imageedit.ImageEditService>(imageEditConversationRepository),
                DoubleCheck.lazy(dependencies.grokAnalytics),
                userScope,
                DoubleCheck.provider(ImageEditStateFactory(userScope)),
            ),
        )
    /**
     * Model availability is built inline from credentials and feature config. The repo also reads
     * the active conversation state and the user data store, and both the model selector and the
     * conversation repo depend on it.
     */
    val grokModelRepo =
        DoubleCheck.provider(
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
     * Built with SingleCheck.provider, unlike the DoubleCheck.provider used by the surrounding providers. Keep that
     * distinction when editing it.
     */
    internal val modelSelector =
        SingleCheck.provider(
            ModelSelectorFactory(
                DoubleCheck.lazy(grokModelRepo),
                DoubleCheck.provider(ModelSelectionStoreFactory.INSTANCE),
                DoubleCheck.lazy(dependencies.grokAnalytics),
                DoubleCheck.lazy(dependencies.credentialsRepository),
                DoubleCheck.lazy(dependencies.featureConfigRepository),
                dependencies.mainImmediateContext,
            ),
        )
    /**
     * Share links are backed by the user data store, not the gRPC service, and the conversation
     * repo below is their only consumer here.
     */
    val shareConversationRepo =
        DoubleCheck.provider<app.grok.conversation.ShareLinkRepository>(ShareConversationRepoFactory(userPreferencesDataStoreFactory))
    /**
     * There is one cached events object per component, and the conversation repo, all three
     * history model factories and the recently deleted provider share it. Events emitted on one
     * side therefore reach all the others.
     */
    val historyEvents =
        DoubleCheck.provider(HistoryEventsFactory.INSTANCE)
    val conversationFeatures =
        DoubleCheck.provider(ConversationFeaturesFactory(dependencies.featureConfigRepository))
    /**
     * This repository draws on the model repo, share links, history events and conversation
     * features. It must therefore stay declared below all of them.
     */
    val grokConversationRepo =
        DoubleCheck.provider<app.grok.conversation.GrokConversationRepoImpl>(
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
    /**
     * The input controller gets the image loader and the upload repository. The chat component
     * receives this same cached instance, so attachments and chat share one controller.
     */
    val inputController =
        DoubleCheck.provider(
            AttachmentEvent(
                dependencies.context,
                dependencies.imageLoader,
                fileUploadRepository,
                dependencies.grokAnalytics,
                userScope,
            ),
        )
    val exceptionMessageUtil =
        DoubleCheck.provider(
            ExceptionMessageUtilFactory(
                dependencies.credentialsRepository,
                dependencies.featureConfigRepository,
                dependencies.context,
            ),
        )
    val attachmentMessageUtil =
        DoubleCheck.provider(AttachmentMessageUtilFactory(dependencies.context))
    /**
     * The chat component brings together the conversation repo, uploads, input, both message
     * utilities, settings, feature config and the active conversation state. Its analytics helper
     * is built inline and is not cached.
     */
    val chatController =
        DoubleCheck.provider<app.chat3.ChatViewModel2>(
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
    val suggestionsRepo =
        DoubleCheck.provider(SuggestionsRepoFactory(grokHttpClient, dependencies.ioContext))
    val suggestionsConfig =
        DoubleCheck.provider(SuggestionsConfigFactory(dependencies.featureConfigRepository))
    /**
     * The raw suggestions repo is wrapped in a Lazy, so the HTTP-backed repository is only created
     * the first time the cache reaches for it. The config provider, by contrast, is passed
     * directly.
     */
    val cachedSuggestionsRepo =
        DoubleCheck.provider(CachedSuggestionsRepoProvider(DoubleCheck.lazy(suggestionsRepo), suggestionsConfig))
    val remoteRepository =
        DoubleCheck.provider(RemoteRepositoryFactory(authInitialisationUseCase, grokGrpcService, dependencies.grokAnalytics))
    /**
     * The controller keeps its permission state in the boolean preferences and runs in the user
     * scope. The camera controller below depends on it.
     */
    val cameraPermissionController =
        DoubleCheck.provider(CameraPermissionControllerFactory(booleanPreferenceDataStore, userScope))
    /**
     * Voice settings live on the user data store and calls go through the gRPC service. The voice
     * controller is built inline from feature config, and the age gating result is passed in as
     * well.
     */
    val grokVoiceRepo =
        DoubleCheck.provider(
            GrokVoiceRepoFactory(
                userPreferencesDataStoreFactory,
                grokGrpcService,
                authInitialisationUseCase,
                dependencies.grokAnalytics,
                VoiceControllerProvider(dependencies.featureConfigRepository),
                ageGatingRepository,
            ),
        )
    val grokVoiceServiceManager =
        DoubleCheck.provider(GrokVoiceServiceManagerFactory(dependencies.context))
    /**
     * This holder object is created once and handed to the frame processor provider, so every
     * processor factory shares it.
     */
    val delegateFactory: DelegateFactoryHolder = DelegateFactoryHolder()
    /**
     * The InstanceFactory wrapper returns the same provider object on every get(). The camera
     * controller receives it as its frame processor source.
     */
    val frameProcessorFactory =
        InstanceFactory.create(FrameProcessorFactoryProvider(delegateFactory))
    /**
     * Only the Dagger provider type is adapted here, with no DoubleCheck around it. This component
     * therefore adds no caching of its own for the camera controller that the video track manager
     * and voice session manager receive.
     */
    val grokCameraController =
        dagger.internal.Providers.asDaggerProvider(
            GrokCameraControllerFactory(
                cameraPermissionController,
                frameProcessorFactory,
                CameraFeaturesFactory(dependencies.featureConfigRepository),
                userScope,
                dependencies.mainImmediateContext,
                dependencies.context,
            ),
        )
    /**
     * The track manager is cached but holds the uncached camera controller provider, so the
     * controller it gets depends on how that factory builds objects.
     */
    val videoTrackManager =
        DoubleCheck.provider(VideoTrackManagerFactory(userScope, grokCameraController))
    /**
     * The voice session manager pulls in the HTTP client, voice repo, service manager, camera,
     * video tracks and permission checker. It also gets its own cached voice/video state built
     * from the same voice repo and user scope.
     */
    val voiceSessionManager =
        DoubleCheck.provider(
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
                DoubleCheck.provider(VoiceVideoStateFactory(dependencies.grokAnalytics, grokVoiceRepo, userScope)),
                dependencies.permissionChecker,
            ),
        )
    /**
     * This one cached formatter is passed to the paging source, the media history repo, the
     * recently deleted repository and the scoped history repository, so all of them format dates
     * the same way.
     */
    val dateFormatterFactory =
        DoubleCheck.provider(DateFormatterFactory(dependencies.context))
    /**
     * The paging source factory is wrapped once, so the history repo and the paged history repo
     * both receive the same factory object.
     */
    val historyPagingSourceFactory =
        InstanceFactory.create(
            HistoryPagingSourceFactoryImpl(
                HistoryPagingSourceFactory(
                    authInitialisationUseCase,
                    grokGrpcService,
                    dependencies.grokAnalytics,
                    dateFormatterFactory,
                ),
            ),
        )
    val historyRepo =
        DoubleCheck.provider(HistoryRepoFactory(historyPagingSourceFactory))
    val grokHistoryFeatures =
        DoubleCheck.provider(GrokHistoryFeaturesFactory(dependencies.featureConfigRepository))
    /**
     * The model factories are plain objects that hold providers. The repositories they reach are
     * cached, but these factory objects themselves are not wrapped.
     */
    val historyModelFactory: HistoryModelFactory =
        HistoryModelFactory(historyRepo, historyEvents, dependencies.mainImmediateContext, grokHistoryFeatures)
    /**
     * The paged repo is created inline and cached only inside this factory. It reads the history
     * features and the shared paging source factory.
     */
    val pagedHistoryModelFactory: PagedHistoryModelFactory =
        PagedHistoryModelFactory(
            DoubleCheck.provider(PagedHistoryRepoFactory(grokHistoryFeatures, historyPagingSourceFactory)),
            historyEvents,
            dependencies.mainImmediateContext,
        )
    /**
     * The media history chain has two cached layers, the Grok history repository and the media
     * repo that wraps it, and no other property here can reach either of them.
     */
    val mediaHistoryModelFactory: MediaHistoryModelFactory =
        MediaHistoryModelFactory(
            DoubleCheck.provider(
                MediaHistoryRepoFactory(
                    DoubleCheck.provider<app.grok.conversation2.GrokHistoryRepository>(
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
    val syncRepository =
        DoubleCheck.provider(SyncRepositoryFactory(authInitialisationUseCase, grokGrpcService, dependencies.grokAnalytics))
    /**
     * Although the property is named for auth, its declared type is the settings repository. It
     * calls the gRPC service with the auth use case and feature config.
     */
    val grpcAuthService =
        DoubleCheck.provider<settings.GrokSettingsRepository>(
            GrokSettingsStackComponentProvider(
                authInitialisationUseCase,
                grokGrpcService,
                dependencies.featureConfigRepository,
                dependencies.grokAnalytics,
            ),
        )
    /**
     * The deletion repository is cached inside this provider and shares the history events and
     * date formatter with the other history paths. The IO context is passed separately to the
     * provider.
     */
    val recentlyDeleted: RecentlyDeletedViewModelProvider =
        RecentlyDeletedViewModelProvider(
            DoubleCheck.provider<app.grok.conversation2.ConversationDeps>(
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
    /**
     * The scoped repository runs in the user scope. The factory pairs it with the main immediate
     * context, as the other history model factories do.
     */
    val scopedHistory: ScopedHistoryViewModelFactory =
        ScopedHistoryViewModelFactory(
            DoubleCheck.provider(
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
    val usageRepository =
        DoubleCheck.provider(UsageRepositoryFactory(authInitialisationUseCase, grokGrpcService, dependencies.grokAnalytics))
    /**
     * This is not cached and is built only from feature config. The remote config repository is
     * its only consumer.
     */
    val configManager: ConfigManagerFactory =
        ConfigManagerFactory(dependencies.featureConfigRepository)
    /**
     * Remote config fetches over the gRPC service using the auth use case, and passes what it gets
     * to the config manager built above.
     */
    val remoteConfigRepository =
        DoubleCheck.provider(
            RemoteConfigRepositoryFactory(
                grokGrpcService,
                authInitialisationUseCase,
                dependencies.grokAnalytics,
                configManager,
            ),
        )
    val signInViewModel =
        DoubleCheck.provider(SignInViewModelFactory.INSTANCE)
    val appInfo =
        DoubleCheck.provider(AppInfoFactory(dependencies.context))
    /**
     * Preference sync connects the user data store to the gRPC service, so local preferences and
     * server-side copies go through this single cached repository.
     */
    val preferenceSyncRepository =
        DoubleCheck.provider(
            PreferenceSyncRepositoryFactory(
                authInitialisationUseCase,
                userPreferencesDataStoreFactory,
                grokGrpcService,
                dependencies.grokAnalytics,
                userScope,
            ),
        )
    /**
     * The declared type is the user properties repository, backed by the same user data store as
     * the other preference-based providers.
     */
    val userPreferencesAdapter =
        DoubleCheck.provider<app.feedback.UserPropertiesRepository>(UserPropertiesProvider(userPreferencesDataStoreFactory))
    /**
     * The client context helper reads grokHttpClient and the app context, and is cached like most
     * other providers in this component.
     */
    val grokClientContextHelper =
        DoubleCheck.provider(GrokClientContextFactory(grokHttpClient, dependencies.context))
}
