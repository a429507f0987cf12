/*
 * Converts a ContactsLiveSyncPermissionPromptInput to and from any kotlinx.serialization format as
 * a structure with one required element, "link", whose value goes through InputLinkTypeSerializer.
 * The descriptor fixes the element name and index that deserialize and serialize both address, and
 * the file-level annotations open the internal and experimental serialization APIs that
 * GeneratedSerializer and PluginGeneratedSerialDescriptor belong to.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package onboarding.input.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.ContactsLiveSyncPermissionPromptInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ContactsLiveSyncPermissionPromptInputSerializer :
    GeneratedSerializer<ContactsLiveSyncPermissionPromptInput> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.ContactsLiveSyncPermissionPromptInput", this, 1).apply {
            // Index 0 is the only element, and false marks it as not optional, so serialize has no
            // default to skip and always writes it.
            addElement("link", false)
        }

    /**
     * Entries must follow descriptor index order, because callers pair each serializer with the
     * element at the same position.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            InputLinkTypeSerializer
        )

    override fun deserialize(decoder: Decoder): ContactsLiveSyncPermissionPromptInput {
        val dec = decoder.beginStructure(descriptor)
        var seen0 = 0
        var local0: InputLinkType? = null
        loop@ while (true) {
            // The format reports elements in whatever order it read them; any index other than 0
            // raises UnknownFieldException rather than being skipped.
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // Bit 0 records that "link" arrived; when the input lacks it, the constructor
                    // gets seen0 as 0 and local0 as null.
                    seen0 = seen0 or 0x00000001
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
        dec.endStructure(descriptor)
        return ContactsLiveSyncPermissionPromptInput(
                local0,
                seen0
                )
    }

    override fun serialize(encoder: Encoder, value: ContactsLiveSyncPermissionPromptInput) {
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
