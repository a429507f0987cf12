/*
 * Serializable image edit holding a uuid, a prompt and an optional result, null when omitted.
 */
package app.grok.imageedit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.image.api.model.ImageEditContract.Edit")
data class Edit(
    val uuid: String,
    val prompt: String,
    val result: EditResult? = null,
)
