package app.chat3

import grok_api.AddResponseResponse
import ids.IdGenerator
import mapping.latestDeepSearch
import mapping.toSteps

// kind selects which constructor built the updater and so which update is applied.
class ResponseUpdater : (ChatUiItem) -> ChatUiItem {
    /**
     * Set to 0 by the first constructor and 1 by the second; invoke handles any non-zero value as
     * the second variant.
     */
    val kind: Int
    val response: AddResponseResponse
    val viewModel: ChatController
    val message: AgentMessage?

    constructor(response: AddResponseResponse, viewModel: ChatController, message: AgentMessage?) {
        this.kind = 0
        this.response = response
        this.viewModel = viewModel
        this.message = message
    }

    /**
     * Takes the same three parameters as the first constructor in a different order, so swapping
     * arguments at a call site switches the behaviour.
     */
    constructor(message: AgentMessage?, viewModel: ChatController, response: AddResponseResponse) {
        this.kind = 1
        this.message = message
        this.viewModel = viewModel
        this.response = response
    }

    override fun invoke(o: ChatUiItem): ChatUiItem {
        when (kind) {
            0 -> {
                val addResponse = response
                // The server's id is kept only for a soft stop; for example, is_soft_stop false
                // gives local_default_agent_message_id.
                val id = if (addResponse.is_soft_stop) addResponse.response_id else "local_default_agent_message_id"
                val controller = viewModel
                // When this is null, deepSearch on the result is set to null in both branches,
                // dropping any deep search the existing message had.
                val latest = latestDeepSearch(controller.streamState.deepSearch)
                var res: AgentMessage
                val message = message
                if (message != null) {
                    val type = ResponseType.TEXT_RESPONSE
                    val state = controller.streamState
                    val tmpRes = if (latest != null) {
                        val current = message.deepSearch
                        // The existing message's job id and done flag override the latest entry's,
                        // and a new id and false are used only where it has none.
                        latest.copy(
                            jobId = current?.jobId ?: IdGenerator.newId(),
                            isDone = current?.isDone ?: false
                        )
                    } else {
                        null
                    }
                    res = message.copy(
                        responseId = id,
                        responseType = type,
                        searchResults = state.searchResults,
                        xPosts = state.xPosts,
                        cardData = state.cardData,
                        deepSearch = tmpRes
                    )
                } else {
                    val type = ResponseType.TEXT_RESPONSE
                    val state = controller.streamState
                    val tmpRes = if (latest != null) {
                        // With no prior message, the deep search gets a new job id and is marked
                        // done.
                        latest.copy(
                            jobId = IdGenerator.newId(),
                            isDone = true
                        )
                    } else {
                        null
                    }
                    res = AgentMessage(
                        responseId = id, toolsPrologue = "", responseType = type, searchResults = state.searchResults,
                        xPosts = controller.streamState.xPosts, imageCount = controller.imageCount, aspectRatio = controller.aspectRatio,
                        deepSearch = tmpRes, cardData = state.cardData
                    )

                }
                return o.copy(agentMessage = res, error = null, moderatedImage = null)
            }

            else -> {
                val current = message
                val controller = viewModel
                val addResponse = response
                val mes: AgentMessage
                if (current != null) {
                    val id = IdGenerator.newId()
                    val type = ResponseType.TEXT_RESPONSE
                    val state = controller.streamState
                    mes = current.copy(
                        obfuscatedId = id, isPending = false, responseType = type, searchResults = state.searchResults,
                        xPosts = state.xPosts, cardData = state.cardData, steps = toSteps(addResponse)
                    )

                } else {
                    val id = IdGenerator.newId()
                    val type = ResponseType.TEXT_RESPONSE
                    val state = controller.streamState
                    // Unlike kind 0, this sets no responseId or deepSearch.
                    mes = AgentMessage(
                        toolsPrologue = "", obfuscatedId = id, isPending = false,
                        responseType = type, searchResults = state.searchResults, xPosts = state.xPosts,
                        imageCount = controller.imageCount, aspectRatio = controller.aspectRatio, cardData = state.cardData,
                        steps = toSteps(addResponse)
                    )

                }
                return o.copy(agentMessage = mes, error = null, moderatedImage = null)
            }
        }
    }
}
