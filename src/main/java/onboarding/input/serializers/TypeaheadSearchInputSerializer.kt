/*
 * Converts TypeaheadSearchInput to and from a kotlinx.serialization structure with a required
 * link, handled by InputLinkTypeSerializer, and an optional selectedItemId string. The descriptor,
 * childSerializers and both directions share the indices 0 for link and 1 for selectedItemId.
 * Decoding records which elements were read in a bit mask passed to the constructor, and encoding
 * always writes link but skips an empty selectedItemId.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package onboarding.input.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.TypeaheadSearchInput
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TypeaheadSearchInputSerializer : GeneratedSerializer<TypeaheadSearchInput> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.TypeaheadSearchInput", this, 2).apply {
        addElement("link", false)
        // Because link is required and selectedItemId is optional, serialize writes link every
        // time but may leave out selectedItemId.
        addElement("selectedItemId", true)
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(InputLinkTypeSerializer, String.serializer())
    }
    override fun deserialize(decoder: Decoder): TypeaheadSearchInput {
        val desc: SerialDescriptor = descriptor
        val composite = decoder.beginStructure(desc)
        var decoding = true
        // Bit 0 marks link as read and bit 1 marks selectedItemId; both present gives 3, and link
        // alone gives 1.
        var seen = 0
        var selectedItemId: Any? = null
        var link: Any? = null
        while (decoding) {
            val index = composite.decodeElementIndex(desc)
            // -1 ends the loop, and any index other than 0 or 1 reaches the UnknownFieldException
            // below.
            if (index == -1) {
                decoding = false
            } else if (index == 0) {
                link = composite.decodeSerializableElement(desc, 0, InputLinkTypeSerializer, link)
                seen = seen or 1
            } else {
                if (index != 1) {
                    throw UnknownFieldException(index)
                }
                // decodeStringElement returns a non-null string, so selectedItemId is null at
                // construction only when its element was absent.
                selectedItemId = composite.decodeStringElement(desc, 1)
                seen = seen or 2
            }
        }
        composite.endStructure(desc)
        // seen goes first, followed by link and selectedItemId, either of which is null if its
        // element was not read.
        return TypeaheadSearchInput(seen, link as InputLinkType?, selectedItemId as String?)
    }
    override fun serialize(encoder: Encoder, value: TypeaheadSearchInput) {
        val desc: SerialDescriptor = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeSerializableElement(desc, 0, InputLinkTypeSerializer, value.link)
        // selectedItemId is left out when it equals the empty string, unless
        // shouldEncodeElementDefault returns true; a value such as "abc" is always written as
        // element 1.
        if (composite.shouldEncodeElementDefault(desc, 1) || value.selectedItemId != "") {
            composite.encodeStringElement(desc, 1, value.selectedItemId)
        }
        composite.endStructure(desc)
    }
}
