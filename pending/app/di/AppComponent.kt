package app.di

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
import app.client.di.ClientFactory
import clientsetup.IndexedProvider
import com.google.firebase.messaging.r_2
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
import inject.CachedProvider
import inject.InstanceProvider
import inject.Provider
import inject.SetProvider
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
import statsig.StatsigOptions
import tracking.ActivityTrackerBindingFactory
import tracking.AppVisibilityBindingFactory
import tracking.HistoryContext
import java.util.Collections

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
     * The InstanceProvider wrappers hold values that already exist. The CachedProvider wrappers
     * hold factories.
     */
    val contextProvider = InstanceProvider.of(context)
    val dataStore = CachedProvider.of(DataStoreFactory(contextProvider))
    val scopeProvider = InstanceProvider.of(coroutineScope)
    val activeConversationState = CachedProvider.of(StateHolderFactory.INSTANCE)
    val credentialsRepository = CachedProvider.of(CredentialsRepositoryFactory(contextProvider, scopeProvider))
    val statsigManager = CachedProvider.of(StatsigManagerFactory(contextProvider, scopeProvider, credentialsRepository))
    val grokAnalytics = CachedProvider.of(GrokAnalyticsFactory(scopeProvider, contextProvider, activeConversationState, credentialsRepository, statsigManager))
    val featureConfigRepository = CachedProvider.of(FeatureConfigRepositoryProvider(statsigManager))
    val ioContext = IoContextProvider()
    val chatRepository = CachedProvider.of(ChatRepositoryFactory(contextProvider, scopeProvider, ioContext, CachedProvider.of(ChatConfigFactory(contextProvider))))
    /**
     * This receives this while the component is still being built. Properties declared below are
     * still null here, so it must not read them during construction.
     */
    val indexedProvider = IndexedProvider(3, this)
    val defaultContext = DefaultContextProvider()
    val clientSettings = CachedProvider.of(ClientSettingsFactory(indexedProvider, defaultContext))
    val storage = CachedProvider.of(StorageFactory(contextProvider, scopeProvider, ioContext))
    val permissionChecker = CachedProvider.of(PermissionCheckerFactory(contextProvider, storage))
    val mainContext = MainContextProvider()
    /**
     * The run block keeps the permission and message handler objects local, so only the injector
     * becomes a property. It must stay below mainContext, permissionChecker and storage.
     */
    val pushServiceInjector = run {
        val permissionHandlerFactory = PermissionHandlerFactory(mainContext, permissionChecker, storage)
        val permissionHandlerProvider = InstanceProvider.of(PermissionHandlerProvider(permissionHandlerFactory))
        val messageHandler = r_2(credentialsRepository, grokAnalytics, clientSettings, permissionHandlerProvider)
        val messageHandlerProvider = InstanceProvider.of(MessageHandlerProvider(messageHandler))
        PushServiceMembersInjector(grokAnalytics, featureConfigRepository, credentialsRepository, chatRepository, messageHandlerProvider)
    }
    val audioM4aConverter = CachedProvider.of(AudioM4aConverterFactory(ioContext))
    val audioProcessor = CachedProvider.of(AudioProcessorFactory(ioContext, audioM4aConverter, contextProvider, CachedProvider.of(AudioSourceFactory(ioContext))))
    /**
     * Unlike most neighbours, voiceRecorder and the four binding factories below are not wrapped
     * in CachedProvider.
     */
    val voiceRecorder = VoiceRecorderFactory(audioProcessor, mainContext, ioContext, featureConfigRepository)
    val statsigBinding = StatsigBindingFactory(statsigOptions, statsigManager)
    val notificationHandler = CachedProvider.of(NotificationHandlerFactory(NotificationManagerFactory(contextProvider)))
    val lifecycleObserverBinding = LifecycleObserverBindingFactory(pushHandlerFactory, CachedProvider.of(LifecycleObserverFactory(grokAnalytics, featureConfigRepository, scopeProvider, notificationHandler)))
    val activityTracker = CachedProvider.of(ActivityTrackerFactory(InstanceProvider.of(application)))
    val activityTrackerBinding = ActivityTrackerBindingFactory(historyContext, activityTracker)
    val appVisibilityBinding = AppVisibilityBindingFactory(listener, CachedProvider.of(AppVisibilityObserverFactory(activityTracker, contextProvider)))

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
        CachedProvider.of(BindingSetFactory(SetProvider(entries, Collections.emptyList()), 0))
    }
    val standaloneService = CachedProvider.of(StandaloneServiceFactory())
    /**
     * This uses the same clientSettings and credentialsRepository providers that
     * ContextInitializer reads.
     */
    val clientFactory = ClientFactory(contextProvider, clientSettings, credentialsRepository)
}
