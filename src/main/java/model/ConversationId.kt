package model

import kotlinx.serialization.Serializable

/** The id of a conversation on the backend (`conversation_id`). */
@Serializable
data class ConversationId(val value: String)
