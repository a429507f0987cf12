/*
 * Reads and writes a MultipleChoicePickerInput as a structure with a required "link" and an
 * optional "choices" list of strings. The list serializer comes from index 1 of
 * MultipleChoicePickerInput.serializers and is used by childSerializers, deserialize and serialize
 * alike, so all three agree on how choices are encoded. Decoding builds a two-bit presence mask,
 * and encoding skips choices when the list equals the default.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package onboarding.input.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.MultipleChoicePickerInput
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MultipleChoicePickerInputSerializer : GeneratedSerializer<MultipleChoicePickerInput> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.MultipleChoicePickerInput", this, 2).apply {
            addElement("link", false)
            // Optional, so input without "choices" still decodes, and serialize may leave a
            // default list out.
            addElement("choices", true)
        }

    /**
     * Index 1 reuses the list serializer held by MultipleChoicePickerInput rather than building
     * one here.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            InputLinkTypeSerializer,
            MultipleChoicePickerInput.serializers[1].value
        )

    override fun deserialize(decoder: Decoder): MultipleChoicePickerInput {
        val dec = decoder.beginStructure(descriptor)
        var seen0 = 0
        var local0: InputLinkType? = null
        var local1: List<String>? = null
        loop@ while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    seen0 = seen0 or 0x00000001
                    local0 = dec.decodeSerializableElement(
                            descriptor,
                            index,
                            InputLinkTypeSerializer,
                            local0
                            )
                }
                1 -> {
                    // Bit 1 marks "choices"; with both elements present seen0 becomes 3, and with
                    // only "link" it stays 1, leaving local1 null for the constructor.
                    seen0 = seen0 or 0x00000002
                    // The serializer is stored with a wider type and is cast to
                    // KSerializer<List<String>> so the decoded value fits local1.
                    local1 = dec.decodeSerializableElement(
                            descriptor,
                            index,
                            MultipleChoicePickerInput.serializers[1].value as KSerializer<List<String>>,
                            local1
                            )
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // The mask leads, followed by the fields in descriptor index order.
        return MultipleChoicePickerInput(
                seen0,
                local0,
                local1
                )
    }

    override fun serialize(encoder: Encoder, value: MultipleChoicePickerInput) {
        val enc = encoder.beginStructure(descriptor)
        // Written on every call because "link" is not optional.
        enc.encodeSerializableElement(
                descriptor,
                0,
                InputLinkTypeSerializer,
                value.link
                )
        // The default for "choices" is an empty list
        if (enc.shouldEncodeElementDefault(
                        descriptor,
                        1
                        ) || value.choices != emptyList<String>()) {
            // The test uses list equality, so any empty list counts as default: an empty list is
            // skipped unless defaults are requested, while a list such as ["a"] is always written.
            enc.encodeSerializableElement(
                    descriptor,
                    1,
                    MultipleChoicePickerInput.serializers[1].value as KSerializer<List<String>>,
                    value.choices
                    )
        }
        enc.endStructure(descriptor)
    }
}
