/*
 * Backs the recently deleted list. ConversationDeps runs the listing call for soft-deleted
 * conversations through executeGrpcCall and maps each conversation to a HistoryItem.
 * ConversationLoader puts the first page into updates. Delete and restore are function objects run
 * on a ChatClient, and each acts on one conversation by its id.
 */
package app.grok.conversation2

import app.auth2.PurchaseRepository
import app.feedback.AnalyticsTracker
import app.grok.session.ServiceRegistry
import app.result.FailureResult
import app.result.ImageFailure
import app.result.ImageSuccess
import app.ui.library.DateFormatter
import app.ui.support.executeGrpcCall
import grok_api.ChatClient
import grok_api.ListConversationsRequest
import ids.ItemId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What the recently deleted list needs: the backend ([grpc], the auth initialisation use case
 * [userId], [analytics]), the scope its loads run on, and [updates], the last loaded first page
 * of soft-deleted conversations (null until one was loaded).
 */
class ConversationDeps(
    val grpc: ServiceRegistry,
    val userId: PurchaseRepository,
    val analytics: AnalyticsTracker,
    val scope: CoroutineScope,
    private val dateFormatter: DateFormatter,
) {
    /**
     * Null means nothing has loaded yet, which differs from an empty page. Each loader run
     * overwrites it with the newest first page or with its failure.
     */
    val updates = MutableStateFlow<FailureResult<HistoryPage>?>(null)

    /** One page of the soft-deleted conversations from [cursor], newest first. */
    suspend fun loadHistory(cursor: String?): FailureResult<HistoryPage> {
        val result = grpc.chatClient().executeGrpcCall(userId, analytics, "list_conversations") {
            // Asks for pages of 60 that hold deleted conversations only. A null cursor asks for
            // the first page.
            ListConversations().execute(ListConversationsRequest(page_size = 60L, cursor = cursor, soft_deleted_only = true))
        }
        // A failure is returned as it is. A success becomes a HistoryPage carrying the backend's
        // next_cursor.
        return when (result) {
            is ImageFailure -> result
            is ImageSuccess -> ImageSuccess(
                HistoryPage(result.value.conversations.map { it.toHistoryItem(dateFormatter) }, result.value.next_cursor),
            )
        }
    }
}

/** Loads the first page of the soft-deleted conversations into [ConversationDeps.updates]. */
class ConversationLoader(private val api: ConversationDeps) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Always asks for the first page and replaces whatever page was there before.
        api.updates.value = api.loadHistory(null)
    }
}

/** Deletes a soft-deleted conversation for good (the call RecentlyDeleted's delete makes). */
class DeleteConversationRequest(private val itemId: ItemId, private val api: ConversationDeps) : suspend (ChatClient) -> Unit {
    override suspend fun invoke(client: ChatClient) {
        // The request carries the raw string value of the item id.
        client.DeleteConversation().execute(grok_api.DeleteConversationRequest(itemId.value))
    }
}

/** Brings a soft-deleted conversation back into the history. */
class RestoreConversationRequest(private val itemId: ItemId, private val api: ConversationDeps) : suspend (ChatClient) -> Unit {
    override suspend fun invoke(client: ChatClient) {
        // As with delete, the request carries the raw string value of the item id.
        client.RestoreSoftDeletedConversation().execute(grok_api.RestoreSoftDeletedConversationRequest(itemId.value))
    }
}
