/*
 * Converts PhraseLocation to and from a two-element structure of Int start (index 0) and Int end
 * (index 1). Serializing writes both in order. Deserializing loops over the indices the decoder
 * reports, stores each value and sets its bit in bitMask0. It then passes the mask together with
 * both values to PhraseLocation's three-argument constructor.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package highlight.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer

object PhraseLocationSerializer : GeneratedSerializer<PhraseLocation> {
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
      kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
              "dev.snipme.highlights.model.PhraseLocation", this, 2)
          .apply {
            addElement("start", false)
            addElement("end", false)
          }

  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(Int.serializer(), Int.serializer())

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: PhraseLocation) {
    val output = encoder.beginStructure(descriptor)
    output.encodeIntElement(descriptor, 0, value.start)
    output.encodeIntElement(descriptor, 1, value.end)
    output.endStructure(descriptor)
  }

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): PhraseLocation {
    val input = decoder.beginStructure(descriptor)
    var isDone: Boolean = false
    var bitMask0: Int = 0
    // Fields that were never read stay 0 here. Whether that is accepted is left to the constructor
    // that receives bitMask0.
    var start: Int = 0
    var end: Int = 0
    while (true) {
      if (isDone) break
      val index = input.decodeElementIndex(descriptor)
      when (index) {
        // DECODE_DONE ends the loop, and endStructure is then called once, after all elements have
        // been read.
        kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> {
          isDone = true
          break
        }
        0 -> {
          start = input.decodeIntElement(descriptor, 0)
          bitMask0 = bitMask0 or 1
        }
        1 -> {
          end = input.decodeIntElement(descriptor, 1)
          bitMask0 = bitMask0 or 2
        }
        else -> throw kotlinx.serialization.UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    return PhraseLocation(bitMask0, start, end)
  }
}
