/*
 * Converts MainMedia to and from any kotlinx.serialization format by hand, in the plugin's
 * generated shape. The descriptor's element order gives the indices that childSerializers,
 * deserialize and serialize all share. Decoding requires imageWithPrompt and, when postId is
 * absent, takes it from imageWithPrompt. Encoding leaves postId out exactly when it matches that
 * fallback, so a decoded value keeps the postId it was encoded with.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the hand-written form of the plugin's serializer names its internal descriptor
package app.grok.imageedit

import imageprompt.GeneratedImage
import imageprompt.ImageWithPrompt
import imageprompt.ImageWithPromptSerializer
import imageprompt.PostIdSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import videogen.VideoGenerationResult

@OptIn(InternalSerializationApi::class)
object MainMediaSerializer : GeneratedSerializer<MainMedia> {
  /**
   * Only imageWithPrompt, at index 0, is marked required. The masks in deserialize use bit 1 shl
   * index for each element.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("ai.x.grok.image.api.model.MainMedia", this, 5).apply {
      addElement("imageWithPrompt", false)
      addElement("isLiked", true)
      addElement("videoGenerationResult", true)
      addElement("localImageStatus", true)
      addElement("postId", true)
    }

  /**
   * Indices 2 and 3 use the lazily built entries of MainMedia.typeSerializers, which must stay
   * non-null there.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(
      ImageWithPromptSerializer,
      Boolean.serializer(),
      (MainMedia.typeSerializers[2]!!.value as KSerializer<Any>).nullable,
      (MainMedia.typeSerializers[3]!!.value as KSerializer<Any>).nullable,
      PostIdSerializer.nullable,
    )

  override fun deserialize(decoder: Decoder): MainMedia {
    val decoder: CompositeDecoder = decoder.beginStructure(descriptor)
    val serializers: Array<Lazy<KSerializer<*>>?> = MainMedia.typeSerializers
    var complete: Boolean = true
    // Records each element read, bit n for index n, so the checks after the loop can tell an
    // absent postId (bit 16) from an explicit null.
    var seenMask: Int = 0
    var i: Int = 0
    var isLiked: Boolean = false
    var imageWithPrompt: ImageWithPrompt? = null
    var videoGenerationResult: VideoGenerationResult? = null
    var localImageStatus: LocalImageStatus? = null
    var postId: String? = null
    // Loops until decodeElementIndex returns -1. Any index outside 0 to 4 throws
    // UnknownFieldException.
    while (complete) {
      i = decoder.decodeElementIndex(descriptor)
      when (i) {
        -1 -> {
          complete = false
        }
        0 -> {
          imageWithPrompt = decoder.decodeSerializableElement(descriptor, 0, ImageWithPromptSerializer, imageWithPrompt)
          seenMask = seenMask or 1
        }
        1 -> {
          isLiked = decoder.decodeBooleanElement(descriptor, 1)
          seenMask = seenMask or 2
        }
        2 -> {
          videoGenerationResult = (decoder.decodeNullableSerializableElement<VideoGenerationResult>(descriptor, 2, (serializers[2]!!.value as KSerializer<VideoGenerationResult?>), videoGenerationResult))
          seenMask = seenMask or 4
        }
        3 -> {
          localImageStatus = (decoder.decodeNullableSerializableElement<LocalImageStatus>(descriptor, 3, (serializers[3]!!.value as KSerializer<LocalImageStatus?>), localImageStatus))
          seenMask = seenMask or 8
        }
        4 -> {
          // PostIdSerializer reads a GeneratedImage wrapper, which is unwrapped to the plain
          // string.
          postId = decoder.decodeNullableSerializableElement<GeneratedImage>(descriptor, 4, PostIdSerializer, postId?.let { GeneratedImage(it) })?.value
          seenMask = seenMask or 16
        }
        else -> throw UnknownFieldException(i)
      }
    }
    decoder.endStructure(descriptor)
    // imageWithPrompt is the only required element
    if ((seenMask and 1) != 1) throwMissingFieldException(seenMask, 1, descriptor)
    // The mask check means element 0 was decoded, and decodeSerializableElement with a
    // non-nullable serializer yields a non-null value, so this assertion holds.
    val imageWithPromptValue: ImageWithPrompt = imageWithPrompt!!
    // Goes through the internal constructor so postId can differ from imageWithPrompt.postId.
    // Input with no postId and an imageWithPrompt whose postId is "p1" yields "p1", while an
    // explicit null stays null.
    return MainMedia(
      imageWithPromptValue,
      isLiked,
      videoGenerationResult,
      localImageStatus,
      postId = if ((seenMask and 16) == 0) imageWithPromptValue.postId else postId,
    )
  }

  /**
   * imageWithPrompt is always written. The other elements are written when the format encodes
   * defaults or when they differ from their defaults.
   */
  override fun serialize(encoder: Encoder, value: MainMedia) {
    val encoder: CompositeEncoder = encoder.beginStructure(descriptor)
    val serializerArray: Array<Lazy<KSerializer<*>>?> = MainMedia.typeSerializers
    encoder.encodeSerializableElement(descriptor, 0, (ImageWithPromptSerializer as SerializationStrategy<ImageWithPrompt>), value.imageWithPrompt)
    if((encoder.shouldEncodeElementDefault(descriptor, 1)) || value.isLiked != false) {
      encoder.encodeBooleanElement(descriptor, 1, value.isLiked)
    }
    if((encoder.shouldEncodeElementDefault(descriptor, 2)) || value.videoGenerationResult != null) {
      encoder.encodeNullableSerializableElement<VideoGenerationResult>(descriptor, 2, (serializerArray[2]!!.value as SerializationStrategy<VideoGenerationResult?>), value.videoGenerationResult)
    }
    if((encoder.shouldEncodeElementDefault(descriptor, 3)) || value.localImageStatus != null) {
      encoder.encodeNullableSerializableElement<LocalImageStatus>(descriptor, 3, (serializerArray[3]!!.value as SerializationStrategy<LocalImageStatus?>), value.localImageStatus)
    }
    // Because equals ignores postId, this comparison is what preserves it. With postId null and
    // imageWithPrompt.postId "p1", an explicit null is written, so decoding does not fall back to
    // "p1".
    if((encoder.shouldEncodeElementDefault(descriptor, 4)) || value.postId != value.imageWithPrompt.postId) {
      encoder.encodeNullableSerializableElement<GeneratedImage>(descriptor, 4, (PostIdSerializer as SerializationStrategy<GeneratedImage>), value.postId?.let { GeneratedImage(it) })
    }
    encoder.endStructure(descriptor)
  }
}
