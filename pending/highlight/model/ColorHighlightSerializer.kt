/*
 * Converts ColorHighlight to and from a kotlinx.serialization format as a two-element structure.
 * location sits at index 0 and is written through PhraseLocationSerializer, and rgb sits at index
 * 1 as an Int. Decoding accepts the elements in whatever order the decoder reports them and
 * records each one seen as a bit in bitMask0. ColorHighlight's three-argument constructor then
 * rejects input that lacks either element.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package highlight.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer

object ColorHighlightSerializer : GeneratedSerializer<ColorHighlight> {
  /**
   * Both elements are added as non-optional, and their order fixes the indices 0 and 1 that
   * serialize and deserialize use. Reordering one side without the other would pair values with
   * the wrong fields.
   */
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
      kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
              "dev.snipme.highlights.model.ColorHighlight", this, 2)
          .apply {
            addElement("location", false)
            addElement("rgb", false)
          }

  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(PhraseLocationSerializer, Int.serializer())

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ColorHighlight) {
    val output = encoder.beginStructure(descriptor)
    output.encodeSerializableElement(descriptor, 0, PhraseLocationSerializer, value.location)
    output.encodeIntElement(descriptor, 1, value.rgb)
    output.endStructure(descriptor)
  }

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ColorHighlight {
    val input = decoder.beginStructure(descriptor)
    var isDone: Boolean = false
    var bitMask0: Int = 0
    var location: PhraseLocation? = null
    var rgb: Int = 0
    while (true) {
      if (isDone) break
      // The decoder may return indices in any order, or DECODE_DONE. Bit 1 marks location and bit
      // 2 marks rgb, so a complete read leaves bitMask0 at 3.
      val index = input.decodeElementIndex(descriptor)
      when (index) {
        kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> {
          isDone = true
          break
        }
        0 -> {
          location =
              input.decodeSerializableElement(
                  descriptor, 0, PhraseLocationSerializer, location ?: null)
          bitMask0 = bitMask0 or 1
        }
        1 -> {
          rgb = input.decodeIntElement(descriptor, 1)
          bitMask0 = bitMask0 or 2
        }
        else -> throw kotlinx.serialization.UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // If either element was never read, the constructor throws. For example, a mask of 1 means rgb
    // is missing.
    return ColorHighlight(bitMask0, location, rgb)
  }
}
