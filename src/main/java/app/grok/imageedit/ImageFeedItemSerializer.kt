/*
 * Converts ImageFeedItem to and from any kotlinx.serialization format by hand, in the same shape
 * the serialization plugin generates. The descriptor fixes the element names and their indices,
 * and childSerializers, deserialize and serialize all address elements by those same indices, so
 * the four must change together. Decoding records each element it reads in a bit mask, fails if
 * prompt, fullPrompt or jobId is absent, and rebuilds stableKey and imageWithPrompt from other
 * fields when the input leaves them out. Encoding omits those two whenever they equal what
 * decoding would rebuild, so a round trip restores the same values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the hand-written form of the plugin's serializer names its internal descriptor
package app.grok.imageedit

import imageprompt.GeneratedImage
import imageprompt.ImageWithPrompt
import imageprompt.ImageWithPromptSerializer
import imageprompt.PostIdSerializer
import model.ImageRef
import model.ImageRefSerializer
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
object ImageFeedItemSerializer : GeneratedSerializer<ImageFeedItem> {
  /**
   * Element order sets the index used everywhere below, and the boolean marks an element optional,
   * so only prompt, fullPrompt and jobId (indices 3 to 5) are required. Adding or moving an
   * element shifts the bit masks in deserialize.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("ai.x.grok.image.api.model.ImageFeedItem", this, 12).apply {
      addElement("image", true)
      addElement("previousImage", true)
      addElement("progress", true)
      addElement("prompt", false)
      addElement("fullPrompt", false)
      addElement("jobId", false)
      addElement("isLiked", true)
      addElement("postId", true)
      addElement("videoGenerationResult", true)
      addElement("isModerated", true)
      addElement("stableKey", true)
      addElement("imageWithPrompt", true)
    }

  /**
   * Returns one serializer per descriptor index, in the same order. Index 8 reads the lazily built
   * serializer from ImageFeedItem.typeSerializers, which must therefore hold a non-null entry at
   * position 8.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(
      ImageRefSerializer.nullable,
      ImageRefSerializer.nullable,
      Float.serializer(),
      String.serializer(),
      String.serializer(),
      JobIdSerializer,
      Boolean.serializer(),
      PostIdSerializer.nullable,
      (ImageFeedItem.typeSerializers[8]!!.value as KSerializer<Any>).nullable,
      Boolean.serializer(),
      String.serializer(),
      ImageWithPromptSerializer.nullable,
    )

  override fun deserialize(decoder: Decoder): ImageFeedItem {
    val decoder: CompositeDecoder = decoder.beginStructure(descriptor)
    val serializers: Array<Lazy<KSerializer<*>>?> = ImageFeedItem.typeSerializers
    var complete: Boolean = true
    // Bit n is set once element n has been read, for example 1 for image and 1024 for stableKey.
    // The checks after the loop read it to tell an absent element from one decoded with a
    // default-looking value.
    var seenMask: Int = 0
    var i: Int = 0
    // An absent optional element keeps these starting values: 0 for progress, false for the flags
    // and null for the rest.
    var image: ImageRef? = null
    var previousImage: ImageRef? = null
    var progress: Float = 0f
    var prompt: String? = null
    var fullPrompt: String? = null
    var jobId: String? = null
    var isLiked: Boolean = false
    var postId: String? = null
    var videoGenerationResult: VideoGenerationResult? = null
    var isModerated: Boolean = false
    var stableKey: String? = null
    var imageWithPrompt: ImageWithPrompt? = null
    // Reads elements in whatever order the input gives them until decodeElementIndex returns -1,
    // which ends the structure.
    while (complete) {
      i = decoder.decodeElementIndex(descriptor)
      when (i) {
        -1 -> {
          complete = false
        }
        0 -> {
          image = decoder.decodeNullableSerializableElement<ImageRef>(descriptor, 0, (ImageRefSerializer as KSerializer<ImageRef?>), image)
          seenMask = seenMask or 1
        }
        1 -> {
          previousImage = decoder.decodeNullableSerializableElement<ImageRef>(descriptor, 1, (ImageRefSerializer as KSerializer<ImageRef?>), previousImage)
          seenMask = seenMask or 2
        }
        2 -> {
          progress = decoder.decodeFloatElement(descriptor, 2)
          seenMask = seenMask or 4
        }
        3 -> {
          prompt = decoder.decodeStringElement(descriptor, 3)
          seenMask = seenMask or 8
        }
        4 -> {
          fullPrompt = decoder.decodeStringElement(descriptor, 4)
          seenMask = seenMask or 16
        }
        5 -> {
          // JobIdSerializer works on the ItemId wrapper, so the string already held is wrapped for
          // the call and the result is unwrapped back to the plain String kept in jobId.
          val tmp: ItemId = decoder.decodeSerializableElement<ItemId>(descriptor, 5, (JobIdSerializer as KSerializer<ItemId>), jobId?.let { ItemId(it) })
          jobId = tmp.value
          seenMask = seenMask or 32
        }
        6 -> {
          isLiked = decoder.decodeBooleanElement(descriptor, 6)
          seenMask = seenMask or 64
        }
        7 -> {
          // PostIdSerializer likewise reads a GeneratedImage wrapper, and an explicit null in the
          // input leaves postId null.
          postId = decoder.decodeNullableSerializableElement<GeneratedImage>(descriptor, 7, PostIdSerializer, postId?.let { GeneratedImage(it) })?.value
          seenMask = seenMask or 128
        }
        8 -> {
          // Uses the serializer at index 8 of typeSerializers, the same entry childSerializers
          // returns for this index.
          videoGenerationResult = (decoder.decodeNullableSerializableElement<VideoGenerationResult>(descriptor, 8, (serializers[8]!!.value as KSerializer<VideoGenerationResult?>), videoGenerationResult))
          seenMask = seenMask or 256
        }
        9 -> {
          isModerated = decoder.decodeBooleanElement(descriptor, 9)
          seenMask = seenMask or 512
        }
        10 -> {
          stableKey = decoder.decodeStringElement(descriptor, 10)
          seenMask = seenMask or 1024 // Flag for provided stableKey
        }
        11 -> {
          imageWithPrompt = (decoder.decodeNullableSerializableElement<ImageWithPrompt>(descriptor, 11, (ImageWithPromptSerializer as KSerializer<ImageWithPrompt?>), imageWithPrompt))
          seenMask = seenMask or 2048 // Flag for provided imageWithPrompt
        }
        else -> throw UnknownFieldException(i)
      }
    }
    decoder.endStructure(descriptor)
    // prompt, fullPrompt and jobId are required
    if ((seenMask and 56) != 56) throwMissingFieldException(seenMask, 56, descriptor)
    // 56 is 8 + 16 + 32, the bits for indices 3, 4 and 5. Passing that check means all three were
    // decoded as non-null strings, so these assertions hold.
    val promptValue = prompt!!
    val fullPromptValue = fullPrompt!!
    val jobIdValue = jobId!!
    // When stableKey was absent (bit 1024 clear), it comes from image's stableKey, or from jobId
    // when there is no image, so jobId "j1" gives "pending_j1". When imageWithPrompt was absent
    // (bit 2048 clear), it is built from image and the prompt fields, and it stays null if image
    // is null too.
    return ImageFeedItem(
      image,
      previousImage,
      progress,
      promptValue,
      fullPromptValue,
      jobIdValue,
      isLiked,
      postId,
      videoGenerationResult,
      isModerated,
      stableKey = if ((seenMask and 1024) == 0) image?.stableKey ?: "pending_$jobIdValue" else stableKey!!,
      imageWithPrompt = if ((seenMask and 2048) == 0) image?.let { img -> ImageWithPrompt(img, promptValue, fullPromptValue, isLiked, postId) } else imageWithPrompt,
    )
  }

  /**
   * Writes the required elements 3 to 5 unconditionally. Each optional element is written when the
   * format asks for defaults or when its value differs from what deserialize would produce without
   * it.
   */
  override fun serialize(encoder: Encoder, value: ImageFeedItem) {
    val encoder: CompositeEncoder = encoder.beginStructure(descriptor)
    if((encoder.shouldEncodeElementDefault(descriptor, 0)) || value.image != null) {
      encoder.encodeNullableSerializableElement<ImageRef>(descriptor, 0, (ImageRefSerializer as SerializationStrategy<ImageRef>), value.image)
    }
    if((encoder.shouldEncodeElementDefault(descriptor, 1)) || value.previousImage != null) {
      encoder.encodeNullableSerializableElement<ImageRef>(descriptor, 1, (ImageRefSerializer as SerializationStrategy<ImageRef>), value.previousImage)
    }
    if((encoder.shouldEncodeElementDefault(descriptor, 2)) || value.progress.compareTo(0f) != 0) {
      encoder.encodeFloatElement(descriptor, 2, value.progress)
    }
    encoder.encodeStringElement(descriptor, 3, value.prompt)
    encoder.encodeStringElement(descriptor, 4, value.fullPrompt)
    encoder.encodeSerializableElement<ItemId>(descriptor, 5, (JobIdSerializer as SerializationStrategy<ItemId>), ItemId(value.jobId))
    if((encoder.shouldEncodeElementDefault(descriptor, 6)) || value.isLiked != false) {
      encoder.encodeBooleanElement(descriptor, 6, value.isLiked)
    }
    if((encoder.shouldEncodeElementDefault(descriptor, 7)) || value.postId != null) {
      encoder.encodeNullableSerializableElement<GeneratedImage>(descriptor, 7, (PostIdSerializer as SerializationStrategy<GeneratedImage>), value.postId?.let { GeneratedImage(it) })
    }
    if((encoder.shouldEncodeElementDefault(descriptor, 8)) || value.videoGenerationResult != null) {
      encoder.encodeNullableSerializableElement<VideoGenerationResult>(descriptor, 8, (ImageFeedItem.typeSerializers[8]!!.value as SerializationStrategy<VideoGenerationResult?>), value.videoGenerationResult)
    }
    if((encoder.shouldEncodeElementDefault(descriptor, 9)) || value.isModerated != false) {
      encoder.encodeBooleanElement(descriptor, 9, value.isModerated)
    }
    // Compares against the same fallback deserialize uses. With no image and jobId "j1", a
    // stableKey of "pending_j1" is left out and restored on decoding, while any other key is
    // written.
    if((encoder.shouldEncodeElementDefault(descriptor, 10)) || value.stableKey != (value.image?.stableKey ?: "pending_" + value.jobId)) {
      encoder.encodeStringElement(descriptor, 10, value.stableKey)
    }
    // Relies on ImageWithPrompt equality. An imageWithPrompt equal to one rebuilt from image and
    // the prompt fields is omitted. A null one is written as an explicit null when image is set,
    // so decoding does not rebuild it.
    if((encoder.shouldEncodeElementDefault(descriptor, 11)) || value.imageWithPrompt != (value.image?.let { i -> ImageWithPrompt(i, value.prompt, value.fullPrompt, value.isLiked, value.postId) })) {
      encoder.encodeNullableSerializableElement<ImageWithPrompt>(descriptor, 11, (ImageWithPromptSerializer as SerializationStrategy<ImageWithPrompt>), value.imageWithPrompt)
    }
    encoder.endStructure(descriptor)
  }
}
