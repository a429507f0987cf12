/*
 * Holds an item's main media: an image with its prompt, a like flag, an optional video result and
 * local status, and a post id. The public constructor copies postId from imageWithPrompt, while
 * the internal one lets the serializer set it separately. typeSerializers supplies serializers by
 * descriptor index for MainMediaSerializer.
 */
package app.grok.imageedit

import imageprompt.ImageWithPrompt
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import videogen.VideoGenerationResult

@Serializable(with = MainMediaSerializer::class)
class MainMedia internal constructor(
  val imageWithPrompt: ImageWithPrompt,
  val isLiked: Boolean,
  val videoGenerationResult: VideoGenerationResult?,
  val localImageStatus: LocalImageStatus?,
  val postId: String?,
) {
  constructor(
    imageWithPrompt: ImageWithPrompt,
    isLiked: Boolean = false,
    videoGenerationResult: VideoGenerationResult? = null,
    localImageStatus: LocalImageStatus? = null,
  ) : this(imageWithPrompt, isLiked, videoGenerationResult, localImageStatus, imageWithPrompt.postId)

  // postId is serialized but not part of equals, hashCode or toString
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MainMedia) return false

    if (imageWithPrompt != other.imageWithPrompt) return false
    if (isLiked != other.isLiked) return false
    if (videoGenerationResult != other.videoGenerationResult) return false
    if (localImageStatus != other.localImageStatus) return false

    return true
  }

  /**
   * Combines the same four fields that equals compares, with a null contributing 0, so equal
   * objects hash equally. A field added to equals must be added here too.
   */
  override fun hashCode(): Int {
    var result = imageWithPrompt.hashCode()
    result = 31 * result + isLiked.hashCode()
    result = 31 * result + (videoGenerationResult?.hashCode() ?: 0)
    result = 31 * result + (localImageStatus?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "MainMedia(imageWithPrompt=$imageWithPrompt, isLiked=$isLiked, videoGenerationResult=$videoGenerationResult, localImageStatus=$localImageStatus)"

  companion object {
    /**
     * Entries line up with the five descriptor indices, and only indices 2 and 3 are filled, each
     * built on first use. PUBLICATION mode lets concurrent first calls each build one, while all
     * callers see the first stored result.
     */
    @JvmField
    val typeSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
      null,
      null,
      lazy(LazyThreadSafetyMode.PUBLICATION) { VideoGenerationResult.serializer() },
      lazy(LazyThreadSafetyMode.PUBLICATION) { LocalImageStatus.serializer() },
      null,
    )
  }
}
