package app.chat3

import app.auth2.PurchaseRepository
import app.grok.session.ServiceRegistry
import grok_api.GetConversationRequest
import app.result.FailureResult
import app.result.ImageFailure
import app.result.ImageSuccess
import grok_api.Response
import grok_api.ShareConversationRequest
import grok_api.ShareConversationResponse
import grok_api.StopConversationInflightResponsesRequest
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.cancellation.CancellationException
import model.ConversationId

/**
 * The chat's conversations on the backend (the user graph's grokConversationRepo, in the chat
 * controller's hands): their calls, and the turns of each as they streamed in this process (the
 * backend serves a conversation's metadata, not its turns), in order, one entry a response id.
 */
class GrokChatConversationStore(
    internal val services: ServiceRegistry,
    /** The sign-in's retry of a refused call, for the turns sent on these conversations. */
    internal val authInitialisation: PurchaseRepository,
) {
    private val turns = ConcurrentHashMap<String, LinkedHashMap<String, Response>>()

    /** Keeps a turn of the conversation; a turn with the same response id replaces the earlier. */
    fun record(conversationId: ConversationId, response: Response) {
        if (response.response_id.isEmpty()) return
        val conversation = turns.getOrPut(conversationId.value) { LinkedHashMap() }
        synchronized(conversation) { conversation[response.response_id] = response }
    }

    /**
     * The conversation's turns, after the backend confirms the conversation exists (Chat/
     * GetConversation); a failure when it doesn't or can't be reached. Without [withResponses] the
     * list is empty.
     */
    suspend fun getConversation(conversationId: ConversationId, withResponses: Boolean): Result<List<Response>> {
        try {
            services.chatClient().GetConversation().execute(GetConversationRequest(conversationId.value))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return Result.failure(e)
        }
        if (!withResponses) return Result.success(emptyList())
        return Result.success(turns[conversationId.value]?.let { synchronized(it) { it.values.toList() } }.orEmpty())
    }

    /** Asks the backend to stop the conversation's replies in flight (Chat/StopConversationInflightResponses). */
    suspend fun stopInflightResponses(conversationId: ConversationId): FailureResult<Unit> = call {
        services.chatClient().StopConversationInflightResponses()
            .execute(StopConversationInflightResponsesRequest(conversationId.value))
        Unit
    }

    /**
     * A share link of the conversation up to the response [title] names (the chat's router hands
     * the shared response's id in this place): Chat/ShareConversation.
     */
    suspend fun shareConversation(conversationId: String, title: String): FailureResult<ShareConversationResponse> = call {
        services.chatClient().ShareConversation().execute(ShareConversationRequest(conversationId, title))
    }

    /** The conversation's title (null when it has none): Chat/GetConversation. */
    suspend fun getConversation(conversationId: String): FailureResult<String?> = call {
        services.chatClient().GetConversation().execute(GetConversationRequest(conversationId)).title
    }

    private suspend fun <T> call(block: suspend () -> T): FailureResult<T> = try {
        ImageSuccess(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ImageFailure(e.message, e)
    }
}
