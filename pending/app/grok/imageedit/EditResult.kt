/*
 * The serializable result of an image edit, stored under a fixed serial name, with a response id
 * and a list of image events.
 */
package app.grok.imageedit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.image.api.model.ImageEditContract.EditResult")
data class EditResult(
    val responseId: ResponseId,
    val images: List<ElementSubmitEvent> = emptyList(),
) {
    /**
     * This is computed once, at construction; it is false for an empty image list.
     */
    val isInProgress: Boolean = images.any { it.inProgress }

    override fun toString(): String = "EditResult(responseId=$responseId, images=$images)"
}
