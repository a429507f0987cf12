/*
 * Hand-written kotlinx.serialization serializer for SearchConfig, which has one required string
 * element. Encoding writes only initialKeyword. Decoding reads elements in whatever order the
 * decoder reports them and records each element it sees as a bit. It leaves the missing-field
 * check to SearchConfig's decoding constructor. The serial name is the type tag that
 * ConfigCompanion's sealed serializer stores for search screens.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the hand-written form of the plugin's serializers names its internal classes
@file:OptIn(InternalSerializationApi::class)

package app.grok.history

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SearchConfigSerializer : GeneratedSerializer<SearchConfig> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.x.grok.history.history.DefaultGrokHistoryComponent.Config.Search",
        generatedSerializer = this,
        elementsCount = 1
    ).apply {
        addElement(
            name = "initialKeyword",
            isOptional = false
        )
    }

    override fun deserialize(decoder: Decoder): SearchConfig {
        val descriptor = descriptor
        val output = decoder.beginStructure(descriptor)
        var name: String? = null
        var first = true
        var index = 0
        while (first) {
            // -1 means no elements remain; any index other than 0 is an unknown key and throws
            // UnknownFieldException.
            when (val index2 = output.decodeElementIndex(descriptor)) {
                -1 -> first = false
                0 -> {
                    name = output.decodeStringElement(descriptor, 0)
                    index = index or 1
                }

                else -> throw UnknownFieldException(index2)
            }
        }
        output.endStructure(descriptor)
        // Input without initialKeyword leaves index at 0, so the constructor throws
        // MissingFieldException.
        return SearchConfig(index, name)
    }

    override fun serialize(encoder: Encoder, value: SearchConfig) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.initialKeyword)
        output.endStructure(descriptor)
    }

    /**
     * One entry per descriptor element, in element order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }
}
