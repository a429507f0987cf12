/*
 * Serializable prompt entry under a fixed serial name; only type and title are required, other
 * text fields default to null.
 */
package app.grok

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.conversation.modelselector.Prompt")
data class Prompt(
    val type: GalleryPermission,
    val prompt: String? = null,
    val title: String,
    val description: String? = null,
    val displayLabel: String? = null
)
