/*
 * Adapts the user-scoped providers to the chat repository factory and to ConversationDeps for the
 * recently deleted list.
 */
package history

import app.auth2.PurchaseRepository
import app.feedback.AnalyticsTracker
import app.grok.conversation2.ConversationDeps
import app.grok.session.ServiceRegistry
import app.ui.library.DateFormatter
import dagger.internal.DelegateFactory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/** The user's history in the user's scope: its conversations, pages and pins (app.grok.conversation2.GrokChatRepositoryFactory). */
class ScopedHistoryRepositoryFactory(
    authInitialisationUseCase: DelegateFactory<PurchaseRepository>,
    grokGrpcService: Provider<ServiceRegistry>,
    analytics: Provider<out AnalyticsTracker>,
    dateFormatter: Provider<DateFormatter>,
    userScope: Provider<CoroutineScope>,
) : Provider<app.grok.conversation2.FollowUpEvent> {
    /**
     * Built at construction, so userScope.get() runs once here and that same scope is wrapped for
     * every repository. The casts narrow the analytics out-projection and the InstanceFactory
     * type.
     */
    @Suppress("UNCHECKED_CAST")
    private val factory = app.grok.conversation2.GrokChatRepositoryFactory(
        authInitialisationUseCase, grokGrpcService, analytics as Provider<AnalyticsTracker>, dateFormatter,
        dagger.internal.InstanceFactory.create(userScope.get()) as dagger.internal.InstanceFactory<CoroutineScope>,
    )

    /**
     * Whether each call returns a new repository is decided by GrokChatRepositoryFactory.
     */
    override fun get(): app.grok.conversation2.FollowUpEvent = factory.get()
}

/** The recently deleted conversations' calls (list, restore, delete for good) in the user's scope. */
class RecentlyDeletedRepositoryFactory(
    private val authInitialisationUseCase: DelegateFactory<PurchaseRepository>,
    private val grokGrpcService: Provider<ServiceRegistry>,
    private val analytics: Provider<out AnalyticsTracker>,
    private val dateFormatter: Provider<DateFormatter>,
    private val historyEvents: Provider<*>,
    private val userScope: Provider<CoroutineScope>,
) : dagger.internal.Provider<ConversationDeps> {
    /**
     * All providers are resolved again on every call.
     */
    override fun get(): ConversationDeps =
        ConversationDeps(grokGrpcService.get(), authInitialisationUseCase.get(), analytics.get(), userScope.get(), dateFormatter.get())
}
