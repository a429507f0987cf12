/*
 * Wraps the two streaming chat calls as suspend function objects that open the call on a given
 * ChatClient. Adds an analytics helper that logs a share together with the conversation and
 * response ids.
 */
package app.grok.conversation

import app.feedback.AnalyticsTracker
import com.squareup.wire.GrpcStreamingCall
import grok_api.AddResponseRequest
import grok_api.AddResponseResponse
import grok_api.ChatClient
import grok_api.CreateConversationAndRespondRequest
import grok_api.CreateConversationAndRespondResponseChunk

/** The streamed call a reply in a conversation is asked with. */
class AddResponseMapper : suspend (ChatClient) -> GrpcStreamingCall<AddResponseRequest, AddResponseResponse> {
    /**
     * Only opens the stream. Sending the requests and reading the responses is up to whoever holds
     * the returned GrpcStreamingCall.
     */
    override suspend fun invoke(client: ChatClient) = client.AddResponse()
}

/** The streamed call a new conversation and its first reply are asked with. */
class CreateConversationMapper :
    suspend (ChatClient) -> GrpcStreamingCall<CreateConversationAndRespondRequest, CreateConversationAndRespondResponseChunk> {
    override suspend fun invoke(client: ChatClient) = client.CreateConversationAndRespond()
}

/** Tells analytics that a response of a conversation was shared. */
internal fun AnalyticsTracker.trackConversationShared(conversationId: String, responseId: String) =
    logEvent("conversation_shared", mapOf("conversation_id" to conversationId, "response_id" to responseId))
