/*
 * Reads and writes FeedGroup as a structure with three fields: id through FeedGroupIdSerializer, a
 * nullable prompt, and items through the serializer FeedGroup exposes in lazyChildSerializers.
 * deserialize loops over whatever field indexes the decoder reports and records each field it sees
 * in a bitmask. It then hands the mask and the raw values to the FeedGroup constructor. serialize
 * always writes all three fields in descriptor order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.grok.imageedit

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object FeedGroupSerializer : GeneratedSerializer<FeedGroup> {

    override val descriptor: SerialDescriptor

    init {
        val descriptor1 = PluginGeneratedSerialDescriptor("ai.x.grok.image.api.model.FeedGroup", this, 3)
        // All three elements are marked non-optional by the false flag, and their order fixes the
        // indexes 0, 1 and 2 used in both directions.
        descriptor1.addElement("id", false)
        descriptor1.addElement("prompt", false)
        descriptor1.addElement("items", false)
        descriptor = descriptor1
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(FeedGroupIdSerializer, PromptSerializer.nullable, FeedGroup.lazyChildSerializers[2].value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): FeedGroup {
        val serialDescriptor = descriptor
        val composite = decoder.beginStructure(serialDescriptor)
        var decoding = 1
        var seen = 0
        var id: String? = null
        var prompt: Prompt? = null
        var items: List<*>? = null
        while (decoding != 0) {
            // Fields can arrive in any order, and -1 ends the loop. An index outside 0..2 throws
            // UnknownFieldException.
            val index = composite.decodeElementIndex(serialDescriptor)
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw UnknownFieldException(index)
                        }
                        items = composite.decodeSerializableElement(serialDescriptor, 2, FeedGroup.lazyChildSerializers[2].value as KSerializer<List<*>?>, items)
                        seen = seen or 4
                    } else {
                        prompt = composite.decodeNullableSerializableElement(serialDescriptor, 1, PromptSerializer, prompt)
                        seen = seen or 2
                    }
                } else {
                    // The id is decoded as a FeedGroupId, with any earlier value passed back in
                    // wrapped, but only its String value is kept. The bits are 1 for id, 2 for
                    // prompt and 4 for items, so input with id and items but no prompt gives seen
                    // = 5.
                    val groupId = composite.decodeSerializableElement(serialDescriptor, 0, FeedGroupIdSerializer, id?.let { FeedGroupId(it) })
                    id = groupId?.value
                    seen = seen or 1
                }
            } else {
                decoding = 0
            }
        }
        composite.endStructure(serialDescriptor)
        return FeedGroup(seen, id, prompt, items)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: FeedGroup) {
        val serialDescriptor = descriptor
        val composite = encoder.beginStructure(serialDescriptor)
        composite.encodeSerializableElement(serialDescriptor, 0, FeedGroupIdSerializer, value.id)
        composite.encodeNullableSerializableElement(serialDescriptor, 1, PromptSerializer, value.prompt)
        composite.encodeSerializableElement(serialDescriptor, 2, FeedGroup.lazyChildSerializers[2].value as KSerializer<Any?>, value.items)
        composite.endStructure(serialDescriptor)
    }
}
