package app.model

import kotlinx.serialization.Serializable

/** The id of a chat model (`model_id` of the backend's model list). */
@Serializable
data class ModelId(val value: String)
