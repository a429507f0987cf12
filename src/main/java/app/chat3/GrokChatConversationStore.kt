/*
 * Keeps the turns of each conversation in memory, keyed by conversation id and then by response
 * id, and serves them back after a backend check. Replies are recorded as they arrive. A read
 * first asks the backend for the conversation and returns the kept turns only if that call
 * succeeds. There is one store per repository, created on first use and held in a weak map. The
 * extension functions at the end route the controller's calls through it.
 */
package app.chat3

import app.grok.conversation.GrokConversationRepoImpl
import app.grok.session.ServiceRegistry
import grok_api.GetConversationRequest
import grok_api.Response
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.cancellation.CancellationException
import model.ConversationId

/**
 * The turns of the user's conversations as they streamed in this process (the backend serves a
 * conversation's metadata, not its turns), in order, one entry a response id: one store for each
 * conversation repository ([of]), which the chat controller's replies go into.
 */
class GrokChatConversationStore(private val services: ServiceRegistry) {
    /**
     * The inner map keeps insertion order, so turns come back in the order they were first
     * recorded; replacing a turn keeps its place.
     */
    private val turns = ConcurrentHashMap<String, LinkedHashMap<String, Response>>()

    /** Keeps a turn of the conversation; a turn with the same response id replaces the earlier. */
    fun record(conversationId: ConversationId, response: Response) {
        if (response.response_id.isEmpty()) return
        val conversation = turns.getOrPut(conversationId.value) { LinkedHashMap() }
        // The inner map isn't thread-safe, so both this write and the read below lock on it.
        synchronized(conversation) { conversation[response.response_id] = response }
    }

    /**
     * The conversation's turns, after the backend confirms the conversation exists (Chat/
     * GetConversation); a failure when it doesn't or can't be reached. Without [withResponses] the
     * list is empty.
     */
    suspend fun getConversation(conversationId: ConversationId, withResponses: Boolean): Result<List<Response>> {
        try {
            // A call that throws becomes the result's failure, and no kept turns are returned.
            services.chatClient().GetConversation().execute(GetConversationRequest(conversationId.value))
        } catch (e: CancellationException) {
            // Cancellation is rethrown, so the caller's coroutine still stops instead of receiving
            // a failure.
            throw e
        } catch (e: Exception) {
            return Result.failure(e)
        }
        // This path skips the lock and the copy entirely.
        if (!withResponses) return Result.success(emptyList())
        // Copies the values under the lock, so later records don't change the caller's list; an
        // unknown conversation gives an empty list.
        return Result.success(turns[conversationId.value]?.let { synchronized(it) { it.values.toList() } }.orEmpty())
    }

    companion object {
        /**
         * WeakHashMap isn't thread-safe, so every access goes through the lock in of; its weak
         * keys don't keep a repository reachable by themselves.
         */
        private val stores = WeakHashMap<GrokConversationRepoImpl, GrokChatConversationStore>()

        /** The store of [repo]'s conversations, on its backend clients. */
        fun of(repo: GrokConversationRepoImpl): GrokChatConversationStore = synchronized(stores) {
            stores.getOrPut(repo) { GrokChatConversationStore(repo.grokGrpcService) }
        }
    }
}

// The repository's calls in the forms the chat controller makes them.

/** The conversation with the turns kept for it in this process (see [GrokChatConversationStore.getConversation]). */
suspend fun GrokConversationRepoImpl.getConversation(conversationId: ConversationId, withResponses: Boolean) =
    GrokChatConversationStore.of(this).getConversation(conversationId, withResponses)

/**
 * Unwraps the conversation id into the string form the repository takes.
 */
suspend fun GrokConversationRepoImpl.stopInflightResponses(conversationId: ConversationId) =
    stopInflightResponses(conversationId.value)

/** A share link of the conversation up to the response [title] names (the chat's router hands the response's id here). */
suspend fun GrokConversationRepoImpl.shareConversation(conversationId: String, title: String) =
    shareConversation(conversationId, responseId = title)
