/*
 * Converts CheckLoggedInAccountInput to and from a structure with one optional string element,
 * link. Decoding walks the element indices the format reports and records which ones it saw in a
 * bit mask, which goes to the constructor with the value. Encoding drops link when it is the empty
 * string unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package onboarding.input.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.CheckLoggedInAccountInput
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object CheckLoggedInAccountInputSerializer : GeneratedSerializer<CheckLoggedInAccountInput> {
    /**
     * The true flag marks link as optional, so input without it decodes without error.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.CheckLoggedInAccountInput", this, 1)
            .apply { addElement("link", true) }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    override fun deserialize(decoder: Decoder): CheckLoggedInAccountInput {
        val serialDesc = descriptor
        val dec = decoder.beginStructure(serialDesc)
        var bitMask = 0
        var link: String? = null
        var doInput = true
        while (doInput) {
            val i = dec.decodeElementIndex(serialDesc)
            when (i) {
                CompositeDecoder.DECODE_DONE -> doInput = false
                0 -> {
                    link = dec.decodeStringElement(serialDesc, 0)
                    // Bit 1 records that link was read; if the input omits link, the mask stays 0
                    // and link stays null when both are passed to the constructor.
                    bitMask = bitMask or 1
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(serialDesc)
        return CheckLoggedInAccountInput(bitMask, link)
    }

    override fun serialize(encoder: Encoder, value: CheckLoggedInAccountInput) {
        val serialDesc = descriptor
        val dec = encoder.beginStructure(serialDesc)

        // Example: with link = "" and a format that does not encode defaults, the element is
        // skipped, and decoding that output yields mask 0.
        if (dec.shouldEncodeElementDefault(serialDesc, 0) || value.link != "")
            dec.encodeStringElement(serialDesc, 0, value.link)
        dec.endStructure(serialDesc)
    }
}
