/*
 * Requests one page of conversations with a fixed page size of 60 and passes the cursor through.
 * The pin filter is sent as true or left null, so false and null produce the same request.
 */
package app.grok.conversation2

import grok_api.ChatClient
import grok_api.ListConversationsRequest
import grok_api.ListConversationsResponse

suspend fun ChatClient.ListConversationsCall(
    cursor: String?,
    includePinnedOnly: Boolean?,
): ListConversationsResponse {
    val call = ListConversations()
    return call.execute(
        ListConversationsRequest(
            page_size = 60L,
            cursor = cursor,
            pinned_only = includePinnedOnly?.takeIf { it },
        ),
    )
}
