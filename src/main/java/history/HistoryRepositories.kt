package history

import app.auth2.PurchaseRepository
import app.feedback.AnalyticsTracker
import app.grok.conversation2.ConversationDeps
import app.grok.session.ServiceRegistry
import app.ui.library.DateFormatter
import dagger.internal.DelegateFactory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/** The user's history in the user's scope: its conversations, pages and pins (NAMES.md). */
typealias ScopedHistoryRepositoryFactory = app.grok.conversation2.GrokChatRepositoryFactory

/** The recently deleted conversations' calls (list, restore, delete for good) in the user's scope. */
class RecentlyDeletedRepositoryFactory(
    private val authInitialisationUseCase: DelegateFactory<PurchaseRepository>,
    private val grokGrpcService: Provider<ServiceRegistry>,
    private val analytics: Provider<out AnalyticsTracker>,
    private val dateFormatter: Provider<DateFormatter>,
    private val historyEvents: Provider<*>,
    private val userScope: Provider<CoroutineScope>,
) : Provider<ConversationDeps> {
    override fun get(): ConversationDeps =
        ConversationDeps(grokGrpcService.get(), authInitialisationUseCase.get(), analytics.get(), userScope.get(), dateFormatter.get())
}
