/*
 * Shares a conversation, then sends a UI event. A failure sends ErrorAction; a success sends
 * OpenShareSheet with a link built from the returned share id.
 */
package app.chat3

import app.result.ImageFailure
import app.result.ImageSuccess

suspend fun ChatController.shareConversationCoroutine(conversationId: String, title: String) {
    when (val result = conversationRepo.shareConversation(conversationId = conversationId, title = title)) {
        is ImageFailure -> uiEvents.send(ErrorAction)
        is ImageSuccess -> {
            val link = "https://app.example/share/" + result.value.share_link_id
            // This title shadows the parameter. It comes from fetching the conversation again and
            // becomes null if that fetch fails.
            val title = conversationRepo.getConversation(conversationId).let {
                when (it) {
                    is ImageFailure -> null
                    is ImageSuccess -> it.value as String?
                }
            }
            uiEvents.send(OpenShareSheet(link, title))
        }
    }
}
