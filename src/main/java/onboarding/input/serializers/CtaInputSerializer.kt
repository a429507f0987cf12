/*
 * Converts CTAInput to and from a structure with a single required element, link, whose value is
 * read and written through InputLinkTypeSerializer. Decoding loops over element indices until the
 * format reports the end. Any index other than 0 raises UnknownFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package onboarding.input.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.CTAInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CtaInputSerializer : GeneratedSerializer<CTAInput> {
    /**
     * The false flag makes link required, unlike the optional elements of the other input
     * serializers in this package.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.CTAInput", this, 1)
            .apply { addElement("link", false) }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(InputLinkTypeSerializer)
    }

    override fun deserialize(decoder: Decoder): CTAInput {
        val serialDesc = descriptor
        val dec = decoder.beginStructure(serialDesc)
        var bitMask = 0
        var link: InputLinkType? = null
        var doInput = true
        while (doInput) {
            val i = dec.decodeElementIndex(serialDesc)
            when (i) {
                CompositeDecoder.DECODE_DONE -> doInput = false
                0 -> {
                    // The earlier value of link is passed in so that a format meeting the element
                    // twice can combine or replace it; bit 1 then marks the element as present.
                    link = dec.decodeSerializableElement(serialDesc, 0, InputLinkTypeSerializer, link)
                    bitMask = bitMask or 1
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(serialDesc)
        // This constructor takes link first and the mask second, the reverse of the other input
        // types here.
        return CTAInput(link, bitMask)
    }

    override fun serialize(encoder: Encoder, value: CTAInput) {
        val serialDesc = descriptor
        val dec = encoder.beginStructure(serialDesc)
        // Written every time, with no default check, because the element is required.
        dec.encodeSerializableElement(serialDesc, 0, InputLinkTypeSerializer, value.link)
        dec.endStructure(serialDesc)
    }
}
