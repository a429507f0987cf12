/*
 * Reads and writes a ContactsUsersListInput as a one-element structure holding a required "link"
 * encoded by InputLinkTypeSerializer. Decoding gathers the value and a presence bitmask before
 * building the object, while encoding writes the link unconditionally inside a begin/end structure
 * pair.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package onboarding.input.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.ContactsUsersListInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ContactsUsersListInputSerializer : GeneratedSerializer<ContactsUsersListInput> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.ContactsUsersListInput", this, 1).apply {
            // Not optional, so no encoder setting makes serialize leave this element out.
            addElement("link", false)
        }

    /**
     * One serializer per descriptor element, listed in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            InputLinkTypeSerializer
        )

    override fun deserialize(decoder: Decoder): ContactsUsersListInput {
        val dec = decoder.beginStructure(descriptor)
        var seen0 = 0
        var local0: InputLinkType? = null
        loop@ while (true) {
            // The loop ends only on DECODE_DONE; an index the descriptor does not define stops
            // decoding with UnknownFieldException.
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    seen0 = seen0 or 0x00000001
                    // Passing local0 as the previous value lets a format that meets "link" twice
                    // hand the earlier value back; otherwise the last read wins.
                    local0 = dec.decodeSerializableElement(
                            descriptor,
                            index,
                            InputLinkTypeSerializer,
                            local0
                            )
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened by beginStructure, and runs before the object is built so a
        // failure here produces no result.
        dec.endStructure(descriptor)
        return ContactsUsersListInput(
                local0,
                seen0
                )
    }

    override fun serialize(encoder: Encoder, value: ContactsUsersListInput) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeSerializableElement(
                descriptor,
                0,
                InputLinkTypeSerializer,
                value.link
                )
        enc.endStructure(descriptor)
    }
}
