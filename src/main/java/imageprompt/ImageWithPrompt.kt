/*
 * Declares the serializable feed image with its prompts, like flag and optional post id.
 */
package imageprompt

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.ImageRef

/** An image of the feed with the prompt it was made from (short and full), its like and its post. */
@Serializable
@SerialName("ai.x.grok.image.api.model.ImageWithPrompt")
data class ImageWithPrompt(
    val image: ImageRef,
    val prompt: String,
    val fullPrompt: String,
    val isLiked: Boolean = false,
    val postId: String? = null,
)

/**
 * The plugin-generated serializer, which writes the fixed serial name rather than the class's own
 * package path.
 */
val ImageWithPromptSerializer: KSerializer<ImageWithPrompt> = ImageWithPrompt.serializer()
