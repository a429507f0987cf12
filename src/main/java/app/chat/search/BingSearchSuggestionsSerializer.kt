/*
 * Serializes suggestion responses by hand, with one optional element named suggestionGroups. The
 * descriptor declares only that element, at index 0, and childSerializers, deserialize and
 * serialize all take index 0 of the companion's serializer array, so the array must stay in step
 * with the descriptor. Decoding reads element indices until the decoder reports done, and a
 * missing field gives an empty list. Encoding skips the field when it equals the empty default,
 * unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the hand-written form of the plugin's serializer names its internal descriptor
package app.chat.search

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object BingSearchSuggestionsSerializer : GeneratedSerializer<BingSearchSuggestions> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ai.x.grok.chat.searchsuggestions.BingGrokSearchSuggestionsRepo.BingSearchSuggestions",
        this,
        1,
    ).apply { addElement("suggestionGroups", isOptional = true) }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(BingSearchSuggestions.serializers[0].value)

    override fun deserialize(decoder: Decoder): BingSearchSuggestions {
        val composite = decoder.beginStructure(descriptor)
        // Null until the key is read, then passed back as the previous value so that a repeated
        // key can be merged into it.
        var suggestionGroups: List<BingSearchSuggestionGroup>? = null
        while (true) {
            val i = composite.decodeElementIndex(descriptor)
            if (i == CompositeDecoder.DECODE_DONE) break
            when (i) {
                0 ->
                    suggestionGroups = composite.decodeSerializableElement(
                        descriptor,
                        i,
                        BingSearchSuggestions.serializers[0].value,
                        suggestionGroups,
                    )
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)

        // An absent key ends up as the same empty list as the constructor default.
        return BingSearchSuggestions(suggestionGroups ?: emptyList())
    }

    override fun serialize(encoder: Encoder, value: BingSearchSuggestions) {
        val composite = encoder.beginStructure(descriptor)
        // Example: with an empty list and defaults not forced, nothing is written, so a JSON
        // encoder produces {}.
        if (composite.shouldEncodeElementDefault(descriptor, 0) ||
            value.suggestionGroups != emptyList<BingSearchSuggestionGroup>()
        ) {
            composite.encodeSerializableElement(
                descriptor,
                0,
                BingSearchSuggestions.serializers[0].value,
                value.suggestionGroups,
            )
        }
        composite.endStructure(descriptor)
    }
}
