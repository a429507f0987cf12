/*
 * Converts EmailContactsSyncInput to and from a kotlinx.serialization structure with one required
 * element, link, whose value goes through InputLinkTypeSerializer. The descriptor names the
 * element, childSerializers lists its serializer at the same index, and deserialize and serialize
 * both work through that index between beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package onboarding.input.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.EmailContactsSyncInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object EmailContactsSyncInputSerializer : GeneratedSerializer<EmailContactsSyncInput> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.EmailContactsSyncInput", this, 1).apply {
        addElement("link", false)
    }
    /**
     * Position 0 here must match the link element declared in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(InputLinkTypeSerializer)
    }
    override fun deserialize(decoder: Decoder): EmailContactsSyncInput {
        val desc: SerialDescriptor = descriptor
        val composite = decoder.beginStructure(desc)
        var decoding = true
        // Becomes 1 once element 0 is read and is passed with link to the constructor; input
        // without link gives a null link and seen 0.
        var seen = 0
        var link: Any? = null
        while (decoding) {
            val index = composite.decodeElementIndex(desc)
            // decodeElementIndex returns -1 when no elements remain, which ends the loop; any
            // index other than 0 throws UnknownFieldException.
            if (index == -1) {
                decoding = false
            } else {
                if (index != 0) {
                    throw UnknownFieldException(index)
                }
                // The earlier link value is passed in, so a repeated link element is decoded with
                // the previous result available.
                link = composite.decodeSerializableElement(desc, 0, InputLinkTypeSerializer, link)
                seen = 1
            }
        }
        composite.endStructure(desc)
        return EmailContactsSyncInput(link as InputLinkType?, seen)
    }
    override fun serialize(encoder: Encoder, value: EmailContactsSyncInput) {
        val desc: SerialDescriptor = descriptor
        val composite = encoder.beginStructure(desc)
        // link is written every time, because the descriptor declares it as not optional.
        composite.encodeSerializableElement(desc, 0, InputLinkTypeSerializer, value.link)
        composite.endStructure(desc)
    }
}
