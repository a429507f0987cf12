/*
 * Holders for the history repositories and models, each with a javax Provider whose get() resolves
 * its dependencies and wraps them in a new object. The *ModelFactory classes keep their
 * dependencies as unresolved Providers, so each one is fetched only when a model is built. The
 * history lists share their paging sources through HistoryPagingSourceFactoryImpl.
 */
package historyui

import app.feedback.FeatureConfigRepository
import app.grok.conversation2.GrokHistoryRepository
import history.ConversationHistory
import history.HistoryPagingSourceFactoryImpl
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

/** The history's features the remote config turns on. */
class GrokHistoryFeatures(val featureConfigRepository: FeatureConfigRepository)

/**
 * The out projection accepts a provider of any FeatureConfigRepository subtype.
 */
class GrokHistoryFeaturesFactory(private val featureConfigRepository: Provider<out FeatureConfigRepository>) : Provider<GrokHistoryFeatures> {
    /**
     * A new holder is made on every call, around whatever repository the provider gives.
     */
    override fun get(): GrokHistoryFeatures = GrokHistoryFeatures(featureConfigRepository.get())
}

/** The conversations' history: the paging sources it starts its lists on. */
class HistoryRepo(val pagingSources: HistoryPagingSourceFactoryImpl)

/**
 * Resolves the paging source factory on each call.
 */
class HistoryRepoFactory(private val pagingSources: Provider<HistoryPagingSourceFactoryImpl>) : Provider<HistoryRepo> {
    /**
     * Each HistoryRepo gets the paging-source factory that is current when it is built.
     */
    override fun get(): HistoryRepo = HistoryRepo(pagingSources.get())
}

/** The paged history, as the features allow it. */
class PagedHistoryRepo(val features: GrokHistoryFeatures, val pagingSources: HistoryPagingSourceFactoryImpl)

/**
 * The paged repository needs both the feature flags and the paging sources.
 */
class PagedHistoryRepoFactory(
    private val features: Provider<GrokHistoryFeatures>,
    private val pagingSources: Provider<HistoryPagingSourceFactoryImpl>,
) : Provider<PagedHistoryRepo> {
    /**
     * Both providers are resolved on every call, so the object's freshness depends on how they are
     * scoped.
     */
    override fun get(): PagedHistoryRepo = PagedHistoryRepo(features.get(), pagingSources.get())
}

/** The generated images' history. */
class MediaHistoryRepo(val repository: GrokHistoryRepository)

/**
 * Wraps the chat history repository for the generated-images history.
 */
class MediaHistoryRepoFactory(private val repository: Provider<GrokHistoryRepository>) : Provider<MediaHistoryRepo> {
    /**
     * A new holder is made on each call.
     */
    override fun get(): MediaHistoryRepo = MediaHistoryRepo(repository.get())
}

/** What the history list's model is made from: its repository, the history events, the main context and the features. */
class HistoryModelFactory(
    val historyRepo: Provider<HistoryRepo>,
    val historyEvents: Provider<ConversationHistory>,
    val mainImmediateContext: Provider<CoroutineContext>,
    val features: Provider<GrokHistoryFeatures>,
)

/** What the paged history's model is made from. */
class PagedHistoryModelFactory(
    val pagedHistoryRepo: Provider<PagedHistoryRepo>,
    val historyEvents: Provider<ConversationHistory>,
    val mainImmediateContext: Provider<CoroutineContext>,
)

/** What the generated images' history model is made from. */
class MediaHistoryModelFactory(
    val mediaHistoryRepo: Provider<MediaHistoryRepo>,
    val historyEvents: Provider<ConversationHistory>,
    val mainImmediateContext: Provider<CoroutineContext>,
)
