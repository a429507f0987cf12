/*
 * Converts ListData to and from a structure with one required element, selectedValues, a list of
 * strings. The list serializer is not held here; it is taken from the lazily evaluated
 * ListData.childSerializers array, which forces entry 0 on first use. Decoding and encoding both
 * go through that same entry, so it must stay a list-of-String serializer for the casts here to
 * hold.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package onboarding.input.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.ListData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ListDataSerializer : GeneratedSerializer<ListData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.ListData", this, 1)
            .apply { addElement("selectedValues", false) }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Reading .value here makes the lazy entry evaluate when the format first asks for child
        // serializers.
        return arrayOf(ListData.childSerializers[0].value)
    }

    override fun deserialize(decoder: Decoder): ListData {
        val serialDesc = descriptor
        val dec = decoder.beginStructure(serialDesc)
        // Fetched once before the loop; the entry is forced only when selectedValues is actually
        // present.
        val lazySerializers = ListData.childSerializers
        var bitMask = 0
        var selectedValues: List<String>? = null
        var doInput = true
        while (doInput) {
            val i = dec.decodeElementIndex(serialDesc)
            when (i) {
                CompositeDecoder.DECODE_DONE -> doInput = false
                0 -> {
                    selectedValues = dec.decodeSerializableElement(serialDesc, 0, lazySerializers[0].value, selectedValues) as List<String>
                    // Bit 1 marks selectedValues as present; if it is missing, the constructor
                    // receives mask 0 and null.
                    bitMask = bitMask or 1
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(serialDesc)
        return ListData(bitMask, selectedValues)
    }

    override fun serialize(encoder: Encoder, value: ListData) {
        val serialDesc = descriptor
        val dec = encoder.beginStructure(serialDesc)
        // Encoded every time, even for an empty list, because the element is required.
        dec.encodeSerializableElement(serialDesc, 0, ListData.childSerializers[0].value as KSerializer<List<String>>, value.selectedValues)
        dec.endStructure(serialDesc)
    }
}
