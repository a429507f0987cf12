/*
 * Sends an OpenLink UI event with the message's card text for key, if both exist.
 */
package app.chat3

class UpdateMessageCoroutine(
    val item: ChatUiItem,
    val key: String,
    val viewModel: ChatController
) {
    suspend fun invoke() {
        val message = item.agentMessage ?: return

        val str = message.cardTextFor(key) ?: return

        viewModel.uiEvents.send(OpenLink(str))
    }
}
