/*
 * Serializable edited image: its id and URL, plus an optional previousImageUrl that defaults to
 * null.
 */
package app.grok.imageedit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.image.api.model.ImageEditContract.ConcreteEditedImage")
data class ConcreteEditedImage(
    val imageId: String,
    val imageUrl: String,
    val previousImageUrl: String? = null,
)
