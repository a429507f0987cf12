/*
 * Reads and writes a TweetSelectionURTInput as a structure with a required "link" and an optional,
 * nullable "selected_tweet_ids" list of longs. The list serializer at index 1 of
 * TweetSelectionURTInput.serializers is shared by childSerializers, deserialize and serialize,
 * wrapped as nullable in each, so an explicit null can pass through in both directions. Decoding
 * gathers both values and a two-bit presence mask for the constructor, and encoding skips the list
 * only when it equals the empty default and the encoder does not ask for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package onboarding.input.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.TweetSelectionURTInput
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TweetSelectionURTInputSerializer : GeneratedSerializer<TweetSelectionURTInput> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.TweetSelectionURTInput", this, 2).apply {
            addElement("link", false)
            // Optional, so an input without "selected_tweet_ids" still decodes, with its bit left
            // clear.
            addElement("selected_tweet_ids", true)
        }

    /**
     * Wrapped with nullable because the element may carry an explicit null rather than a list.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            InputLinkTypeSerializer,
            (TweetSelectionURTInput.serializers[1].value as KSerializer<List<Long>>).nullable
        )

    override fun deserialize(decoder: Decoder): TweetSelectionURTInput {
        val dec = decoder.beginStructure(descriptor)
        var seen0 = 0
        var local0: InputLinkType? = null
        var local1: List<Long>? = null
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
                    // Bit 1 is set even when the decoded value is null, so an explicit null counts
                    // as present: seen0 becomes 3 with both elements, while omitting the list
                    // leaves it at 1.
                    seen0 = seen0 or 0x00000002
                    // The nullable call accepts a null in the input instead of failing on it.
                    local1 = dec.decodeNullableSerializableElement(
                            descriptor,
                            index,
                            TweetSelectionURTInput.serializers[1].value as KSerializer<List<Long>>,
                            local1
                            )
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // The mask comes first, followed by the values in descriptor index order.
        return TweetSelectionURTInput(
                seen0,
                local0,
                local1
                )
    }

    override fun serialize(encoder: Encoder, value: TweetSelectionURTInput) {
        val enc = encoder.beginStructure(descriptor)
        // "link" is required and goes out on every call.
        enc.encodeSerializableElement(
                descriptor,
                0,
                InputLinkTypeSerializer,
                value.link
                )
        // The default for "selected_tweet_ids" is an empty list
        if (enc.shouldEncodeElementDefault(
                        descriptor,
                        1
                        ) || value.selectedTweetIds != emptyList<Long>()) {
            // A null list is not equal to the empty default, so null is written as an explicit
            // null; an empty list is written only when defaults are requested, and a list such as
            // [1, 2] is always written.
            enc.encodeNullableSerializableElement(
                    descriptor,
                    1,
                    TweetSelectionURTInput.serializers[1].value as KSerializer<List<Long>>,
                    value.selectedTweetIds
                    )
        }
        enc.endStructure(descriptor)
    }
}
