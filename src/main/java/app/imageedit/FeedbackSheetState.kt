/*
 * Opens a streamed AddResponse call on the given ChatClient, so the caller can send requests on it
 * and read responses from it.
 */
package app.imageedit

import com.squareup.wire.GrpcStreamingCall
import grok_api.AddResponseRequest
import grok_api.AddResponseResponse
import grok_api.ChatClient

/** The streamed add-response call an image edit request is sent with. */
class FeedbackSheetState : suspend (ChatClient) -> GrpcStreamingCall<AddResponseRequest, AddResponseResponse> {
    /**
     * Each invoke returns the call made by client.AddResponse(), a call of its own.
     */
    override suspend fun invoke(client: ChatClient) = client.AddResponse()
}
