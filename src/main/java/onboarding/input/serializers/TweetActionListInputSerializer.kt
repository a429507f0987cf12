/*
 * Reads and writes a TweetActionListInput as a structure with a single required element, "link",
 * typed InputLinkType. Decoding collects the element and a presence bitmask through the
 * CompositeDecoder loop before calling the constructor; encoding writes the link every time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package onboarding.input.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.TweetActionListInput
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TweetActionListInputSerializer : GeneratedSerializer<TweetActionListInput> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.TweetActionListInput", this, 1).apply {
            // False makes "link" required, so serialize has no condition around it.
            addElement("link", false)
        }

    /**
     * The single entry serves descriptor index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            InputLinkTypeSerializer
        )

    override fun deserialize(decoder: Decoder): TweetActionListInput {
        val dec = decoder.beginStructure(descriptor)
        var seen0 = 0
        var local0: InputLinkType? = null
        loop@ while (true) {
            // Decoding ends only when the format returns DECODE_DONE; indices other than 0 throw
            // UnknownFieldException.
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // Bit 0 flags "link" as seen, and the earlier local0 goes in as the previous
                    // value if the element repeats.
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
        // Arguments run value first, then mask, as this constructor takes them.
        return TweetActionListInput(
                local0,
                seen0
                )
    }

    override fun serialize(encoder: Encoder, value: TweetActionListInput) {
        val enc = encoder.beginStructure(descriptor)
        // No default check applies here, so every encoded object contains "link".
        enc.encodeSerializableElement(
                descriptor,
                0,
                InputLinkTypeSerializer,
                value.link
                )
        enc.endStructure(descriptor)
    }
}
