/*
 * Implements the history repository on the chat backend. Each method gets the chat client from the
 * service registry and runs one call through executeGrpcCall, together with the auth use case,
 * analytics and an operation name. Pin changes and title changes share the name
 * "update_conversation". Listing maps the backend's conversations to HistoryItems using the date
 * formatter.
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
import conversation.ImageConversation
import grok_api.Conversation
import history.HistoryItem
import ids.ItemId
import kotlinx.coroutines.CoroutineScope

/**
 * The chat history: the user's conversations, newest first, a page at a time, pinned ones included;
 * renames, pins and soft-deletes them on the backend. (GrokChatRepositoryFactory builds it.)
 */
class FollowUpEvent(
    private val clientProvider: ServiceRegistry,
    private val analytics: AnalyticsTracker,
    private val authUseCase: PurchaseRepository,
    private val dateFormatter: DateFormatter,
    private val dataScope: CoroutineScope,
) : GrokHistoryRepository {
    /**
     * Sets the pin state to the value passed in rather than toggling it, so the caller chooses the
     * new state.
     */
    override suspend fun setPinned(item: ImageConversation, pin: Boolean): FailureResult<*> =
        clientProvider.chatClient().executeGrpcCall(authUseCase, analytics, "update_conversation") {
            UpdateConversationPinnedCall(item, pin)
        }

    override suspend fun updateConversationTitle(conversation: ImageConversation, title: String): FailureResult<*> =
        clientProvider.chatClient().executeGrpcCall(authUseCase, analytics, "update_conversation") {
            UpdateConversationTitleCall(conversation, title)
        }

    override suspend fun listImageConversations(cursor: String?): FailureResult<HistoryPage> {
        val result = clientProvider.chatClient().executeGrpcCall(authUseCase, analytics, "list_conversations") {
            ListConversationsCall(cursor, null)
        }
        // A failure is returned as it is. A success keeps the backend's order and its next_cursor,
        // and a null cursor marks the last page.
        return when (result) {
            is ImageFailure -> result
            is ImageSuccess -> ImageSuccess(
                HistoryPage(result.value.conversations.map { it.toHistoryItem(dateFormatter) }, result.value.next_cursor),
            )
        }
    }

    override suspend fun softDeleteConversation(conversation: ImageConversation): FailureResult<*> =
        clientProvider.chatClient().executeGrpcCall(authUseCase, analytics, "soft_delete_conversation") {
            SoftDeleteConversationCall(conversation)
        }
}

/** A conversation of the backend as the history shows it; an untitled one is named "New conversation". */
internal fun Conversation.toHistoryItem(dateFormatter: DateFormatter): HistoryItem {
    // Shows the time of the last change and falls back to the creation time. If neither is set,
    // both date strings are null.
    val time = modify_time ?: create_time
    // The backend's conversation_id becomes the item id, which the list later wraps in an
    // ImageConversation to rename, pin or delete it.
    return HistoryItem(
        id = ItemId(conversation_id),
        title = title ?: "New conversation",
        pinned = pinned,
        formattedTimestamp = time?.let { dateFormatter.format(it) },
        fullDate = time?.let { dateFormatter.formatFull(it) },
    )
}
