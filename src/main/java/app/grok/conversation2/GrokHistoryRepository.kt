/*
 * Declares the history source that the list components call and the page type a listing yields.
 * listImageConversations is typed loosely, so callers cast its success value to HistoryPage.
 */
package app.grok.conversation2

import app.result.FailureResult
import conversation.ImageConversation

/** A source of the history: lists its entries a page at a time, renames, pins and deletes them. */
interface GrokHistoryRepository {
    suspend fun setPinned(item: ImageConversation, pin: Boolean): FailureResult<*>

    suspend fun updateConversationTitle(conversation: ImageConversation, title: String): FailureResult<*>

    /** One page of the history from [cursor] (null: the first page). */
    suspend fun listImageConversations(cursor: String?): FailureResult<*>

    /**
     * Moves the conversation to the recently deleted list, where it can be restored.
     */
    suspend fun softDeleteConversation(conversation: ImageConversation): FailureResult<*>
}

/** A page of conversations of the history; a null [cursor] means there is no further page. */
data class HistoryPage(
    val items: List<history.HistoryItem>,
    val cursor: String?,
)
