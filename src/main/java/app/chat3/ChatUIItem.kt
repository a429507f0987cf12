/*
 * One chat list row. It pairs a user message with an optional agent reply, error, moderated image,
 * task and notice. The isLocalDefault and hasContent flags are computed once, at construction, and
 * toAnalyticsMap flattens the reply into string-keyed event properties.
 */
package app.chat3

import tasks.NavStateHolder

data class ChatUIItem(
    val stableKey: String,
    val userMessage: UserMessage,
    val agentMessage: AgentMessage? = null,
    val error: ErrorItem? = null,
    val moderatedImage: ModeratedImage? = null,
    val task: NavStateHolder? = null,
    /** The id of a notice shown under the item (such as "rateLimit"); null for none. */
    val notice: String? = null,
) {
    /** The item's key in the list, under the name the controller uses. */
    val id: String get() = stableKey

    /**
     * When agentMessage is null, its id is null, which never equals the fixed id, so this is
     * false.
     */
    val isLocalDefault: Boolean = agentMessage?.id == "local_default_agent_message_id"
    /**
     * The row has content when the reply has text or is renderable, or when a moderated image
     * exists, but never for the local default reply. For example, a local default reply with text
     * still gives false.
     */
    val hasContent: Boolean = (agentMessage != null && (agentMessage.message.isNotEmpty() || agentMessage.isRenderable) || moderatedImage != null) && !isLocalDefault

    fun toAnalyticsMap(): Map<String, Any> {
        val props = mutableMapOf<String, Any>("user_message" to userMessage.message)

        agentMessage?.let { msg ->
            props.apply {
                put("response_chat_item_id", msg.id)

                val allMediaIds = msg.imageGenerationRequests.mapNotNull { it.media?.info?.mediaId }
                // The media keys are added only when at least one id or URL exists, and each list
                // is stored as its toString text.
                if (allMediaIds.isNotEmpty()) {
                    put("all_media_id", allMediaIds.toString())
                }

                val allMediaUrls = msg.imageGenerationRequests.mapNotNull { it.media?.url }
                if (allMediaUrls.isNotEmpty()) {
                    put("all_media_url", allMediaUrls.toString())
                }

                put("grok_response", msg.message)
            }
        }

        return props
    }
}
