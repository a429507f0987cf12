/*
 * The first processing status of a local image, holding its uri under a fixed serial name;
 * toString prints only the short name Initial.
 */
package app.grok.imageedit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.image.api.model.LocalImageStatus.Processing.Initial")
data class ProcessingInitial(val localImageUri: String) : LocalImageStatus.Processing {

    override fun toString(): String = "Initial(localImageUri=$localImageUri)"
}
