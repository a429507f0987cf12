/*
 * Image reference whose keys fall back on one another: stableKey takes the id, else the local URI,
 * else the remote URL, and url prefers the remote URL. stableKey is a constructor default, so it
 * is fixed when the object is made and then serialized as it stands.
 */
package model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An image the feed shows: its remote URL (empty while only a local copy exists), its id, the
 * local content URI it was picked or saved under, and the key lists keep it under.
 */
@Serializable
@SerialName("ai.x.grok.image.api.model.ImageRef")
data class ImageRef(
    val aspectRatio: Float? = null,
    val imageUrl: String = "",
    val id: String = "",
    val localUri: String? = null,
    val stableKey: String = id.ifEmpty { localUri ?: imageUrl },
) {
    /** The URL to load: the remote one, or the local copy before the upload. */
    val url: String get() = imageUrl.ifEmpty { localUri ?: "" }
}

val ImageRefSerializer: KSerializer<ImageRef> = ImageRef.serializer()
