/*
 * Describes a GIF media item for kotlinx.serialization and registers it under its own serial name
 * as one concrete subtype of MediaContent.
 */
package app.serialization

import kotlinx.collections.immutable.PersistentList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import media.AspectRatio
import media.MediaAvailability
import media.MediaVariant
import media.SourceInfo

/**
 * PersistentListSerializer handles variants, since kotlinx.serialization has no built-in
 * PersistentList serializer. mediaId and previewUrl have no defaults, so they must be present even
 * when null, while the defaulted fields may be missing from the input.
 */
@Serializable
@SerialName("com.x.models.MediaContent.MediaContentGif")
data class MediaContentGif(
    val mediaId: String?,
    val previewUrl: String?,
    @Serializable(with = app.serialization.PersistentListSerializer::class) val variants: PersistentList<MediaVariant>,
    val aspectRatio: AspectRatio,
    val sourceInfo: SourceInfo? = null,
    val isDownloadable: Boolean = false,
    val taggedUsers: List<@Serializable(with = MessageSerializer::class) TaggedUser> = emptyList(),
    val mediaAvailability: MediaAvailability = MediaAvailability(),
) : MediaContent()
