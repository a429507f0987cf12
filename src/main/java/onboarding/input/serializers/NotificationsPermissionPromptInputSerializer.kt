/*
 * Converts a NotificationsPermissionPromptInput to and from a one-element structure whose required
 * "link" is handled by InputLinkTypeSerializer. Deserialize loops over element indices, records
 * which ones arrived in a bitmask and hands value and mask to the constructor; serialize writes
 * the link between beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package onboarding.input.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.NotificationsPermissionPromptInput
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object NotificationsPermissionPromptInputSerializer :
    GeneratedSerializer<NotificationsPermissionPromptInput> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.NotificationsPermissionPromptInput", this, 1).apply {
            // The only element, at index 0, and required, so it is never treated as a skippable
            // default.
            addElement("link", false)
        }

    /**
     * Position 0 here must match the element index 0 in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            InputLinkTypeSerializer
        )

    override fun deserialize(decoder: Decoder): NotificationsPermissionPromptInput {
        val dec = decoder.beginStructure(descriptor)
        var seen0 = 0
        var local0: InputLinkType? = null
        loop@ while (true) {
            // An unexpected index is rejected with UnknownFieldException, so input carrying extra
            // elements fails to decode.
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // Sets bit 0; when "link" is missing, seen0 stays 0 and local0 stays null when
                    // passed on.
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
        // The value comes before the mask here, which is this constructor's argument order.
        return NotificationsPermissionPromptInput(
                local0,
                seen0
                )
    }

    override fun serialize(encoder: Encoder, value: NotificationsPermissionPromptInput) {
        val enc = encoder.beginStructure(descriptor)
        // The link is encoded through the same serializer deserialize reads it with, so the two
        // stay symmetric.
        enc.encodeSerializableElement(
                descriptor,
                0,
                InputLinkTypeSerializer,
                value.link
                )
        enc.endStructure(descriptor)
    }
}
