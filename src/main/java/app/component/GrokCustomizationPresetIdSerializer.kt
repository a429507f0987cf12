/*
 * Encodes a GrokCustomizationPresetId as a structure with one string element, "value", and reads
 * it back in the same shape that a plugin-generated serializer would use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the hand-written form of the plugin's serializer throws its internal UnknownFieldException
package app.component

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object GrokCustomizationPresetIdSerializer : GeneratedSerializer<GrokCustomizationPresetId> {
  override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor(
      "com.x.grok.history.settings.customize.GrokCustomizationPresetId"
    ) {
      element("value", String.serializer().descriptor)
    }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(String.serializer())
  }

  override fun deserialize(decoder: Decoder): GrokCustomizationPresetId {
    val descriptor = descriptor
    var value: String? = null
    // Bit 0 is set once "value" has been read
    var seenMask = 0

    decoder.beginStructure(descriptor).run {
      // The loop keeps running while shouldQuit is true, and DECODE_DONE sets it to false to stop.
      var shouldQuit = true

      while (shouldQuit) {
        val index = decodeElementIndex(descriptor)

        when (index) {
          CompositeDecoder.DECODE_DONE -> shouldQuit = false
          0 -> {
            // If "value" appears twice, the later value overwrites the earlier one and the mask
            // stays 1.
            value = decodeStringElement(descriptor, index = index)
            seenMask = 1
          }
          else -> throw UnknownFieldException(index)
        }
      }

      endStructure(descriptor)
    }

    // If "value" never arrived (for example, an empty structure), seenMask is 0 and field 0 is
    // reported as missing, so the !! below is reached only after a value was read.
    if (seenMask != 1) {
      throwMissingFieldException(seenMask, 1, descriptor)
    }
    return GrokCustomizationPresetId(value = value!!)
  }

  override fun serialize(encoder: Encoder, value: GrokCustomizationPresetId) {
    val descriptor = descriptor
    // Element 0 is written every time, and no default is skipped, so every output carries the
    // value.
    val output = encoder.beginStructure(descriptor)
    output.encodeStringElement(descriptor, 0, value.value)
    output.endStructure(descriptor)
  }
}
