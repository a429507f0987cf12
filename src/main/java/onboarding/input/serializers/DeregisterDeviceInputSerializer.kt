/*
 * Reads and writes a DeregisterDeviceInput as a structure with one optional string element,
 * deviceRegistrationToken. Decoding collects the token and a bitmask of which elements were
 * present and passes both to the constructor; encoding leaves the token out when it equals its
 * default unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package onboarding.input.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.DeregisterDeviceInput
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object DeregisterDeviceInputSerializer : GeneratedSerializer<DeregisterDeviceInput> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.DeregisterDeviceInput", this, 1).apply {
            // True marks the token optional, which is what allows serialize to omit it.
            addElement("deviceRegistrationToken", true)
        }

    /**
     * Listed for descriptor index 0, though deserialize and serialize use the string element calls
     * directly instead of this serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer()
        )

    override fun deserialize(decoder: Decoder): DeregisterDeviceInput {
        val dec = decoder.beginStructure(descriptor)
        var seen0 = 0
        var local0: String? = null
        loop@ while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // With no token in the input, seen0 stays 0 and local0 stays null, so the
                    // constructor alone supplies the value.
                    seen0 = seen0 or 0x00000001
                    local0 = dec.decodeStringElement(
                            descriptor,
                            index
                            )
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // Here the bitmask comes before the field value, matching this constructor's parameter
        // order.
        return DeregisterDeviceInput(
                seen0,
                local0
                )
    }

    override fun serialize(encoder: Encoder, value: DeregisterDeviceInput) {
        val enc = encoder.beginStructure(descriptor)
        // The default token is an empty string
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.deviceRegistrationToken != "") {
            enc.encodeStringElement(
                    descriptor,
                    0,
                    value.deviceRegistrationToken
                    )
        }
        enc.endStructure(descriptor)
    }
}
