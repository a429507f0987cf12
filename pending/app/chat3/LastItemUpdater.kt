/*
 * Maps a chat item to a modified copy: kind 0 attaches a moderated image, and any other kind swaps
 * in an empty image-response agent message.
 */
package app.chat3

// kind selects which update is applied to the last chat item.
class LastItemUpdater(val viewModel: ChatController, val kind: Int) : (ChatUiItem) -> ChatUiItem {
    override fun invoke(o: ChatUiItem): ChatUiItem {
        when (kind) {
            0 -> {
                // The image id prefers the controller's previous response id and uses the item's
                // parent response id only when that is null.
                return o.copy(
                    moderatedImage = ModeratedImage(
                        viewModel.uiState.value.previousResponseId ?: o.agentMessage?.parentResponseId ?: ""
                    )
                )
            }
            else -> {
                return o.copy(
                    agentMessage = AgentMessage(
                        toolsPrologue = "", responseType = ResponseType.IMAGE_RESPONSE, imageCount = viewModel.imageCount, aspectRatio = viewModel.aspectRatio, generatedImages = emptyList()
                    )
                )
            }
        }
    }
}
