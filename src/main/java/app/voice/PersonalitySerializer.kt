/*
 * Serializes Personality by hand in the shape the serialization plugin would generate. The
 * descriptor fixes six required elements at indices 0 to 5. childSerializers and both codec
 * methods use those same indices. deserialize accepts elements in any order and records each one
 * in a bit mask. serialize writes all six in index order. The id is a plain String in Personality
 * but travels wrapped as VoiceId through VoiceIdSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the hand-written form of the plugin's serializer names its internal classes

package app.voice

import app.voice.id.VoiceId
import app.voice.id.VoiceIdSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object PersonalitySerializer : GeneratedSerializer<Personality> {
  /**
   * The order of the addElement calls defines the element indices used below, so reordering them
   * changes the wire mapping. Passing false marks each element as not optional.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor(
      "ai.x.grok.voice.GrokVoiceController.Personality", this, 6)
        .apply {
          addElement("id", false)
          addElement("defaultName", false)
          addElement("searchEnabled", false)
          addElement("selected", false)
          addElement("mature", false)
          addElement("kids", false)
        }

  /**
   * Entries must line up with the descriptor indices: 0 is VoiceId, 1 is String and 2 to 5 are
   * Boolean.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf<KSerializer<*>>(
      VoiceIdSerializer,
      String.serializer(),
      Boolean.serializer(),
      Boolean.serializer(),
      Boolean.serializer(),
      Boolean.serializer(),
    )

  override fun deserialize(decoder: Decoder): Personality {
    var id: String? = null
    var defaultName: String? = null
    var searchEnabled = false
    var selected = false
    var mature = false
    var kids = false
    // Each decoded element sets bit 1 shl index, so id sets 1 and kids sets 32; all six together
    // give 0x3F, which is 63.
    var bits = 0

    val descriptor = descriptor
    decoder.beginStructure(descriptor).run {
      var shouldContinue = true
      while (shouldContinue) {
        // -1 signals that the structure is done; any index above 5 raises UnknownFieldException.
        when (val index = decodeElementIndex(descriptor)) {
          -1 -> shouldContinue = false
          0 -> {
            // The previously decoded id, if any, is rewrapped as VoiceId to serve as the previous
            // value, and the result is unwrapped back to a String.
            id = decodeSerializableElement(descriptor, 0, VoiceIdSerializer, id?.let(::VoiceId))?.value
            bits = bits or 1
          }
          1 -> {
            defaultName = decodeStringElement(descriptor, 1)
            bits = bits or 2
          }
          2 -> {
            searchEnabled = decodeBooleanElement(descriptor, 2)
            bits = bits or 4
          }
          3 -> {
            selected = decodeBooleanElement(descriptor, 3)
            bits = bits or 8
          }
          4 -> {
            mature = decodeBooleanElement(descriptor, 4)
            bits = bits or 16
          }
          5 -> {
            kids = decodeBooleanElement(descriptor, 5)
            bits = bits or 32
          }
          else -> throw UnknownFieldException(index)
        }
      }
      endStructure(descriptor)
    }
    // All six elements are required
    if ((bits and 0x3F) != 0x3F) throwMissingFieldException(bits, 0x3F, descriptor)
    return Personality(
        id = id!!,
        defaultName = defaultName!!,
        searchEnabled = searchEnabled,
        selected = selected,
        mature = mature,
        kids = kids,
    )
  }

  override fun serialize(encoder: Encoder, value: Personality) {
    val descriptor = descriptor
    encoder.beginStructure(descriptor).run {
      // The id is wrapped in VoiceId so that it is written by the same serializer that reads it.
      encodeSerializableElement(descriptor, 0, VoiceIdSerializer, VoiceId(value.id))
      encodeStringElement(descriptor, 1, value.defaultName)
      encodeBooleanElement(descriptor, 2, value.searchEnabled)
      encodeBooleanElement(descriptor, 3, value.selected)
      encodeBooleanElement(descriptor, 4, value.mature)
      encodeBooleanElement(descriptor, 5, value.kids)
      endStructure(descriptor)
    }
  }
}
