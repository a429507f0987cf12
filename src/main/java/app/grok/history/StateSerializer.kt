/*
 * Hand-written serializer for GrokHistoryComponent.State, which the history component saves and
 * restores through its state keeper. It describes five optional elements. Encoding skips any
 * element that equals its default unless the format asks for defaults. Decoding fills only the
 * elements present, records each as a bit in a mask, and passes the mask with the decoded values
 * to State's constructor. Element indices, descriptor order and childSerializers must stay
 * aligned, since each is matched to the others by position.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the hand-written form of the plugin's serializers names its internal classes
@file:OptIn(InternalSerializationApi::class)

package app.grok.history

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object StateSerializer : GeneratedSerializer<GrokHistoryComponent.State> {
    /**
     * Element order fixes each index: searchKeyword 0, isSearchFocused 1, profileImageUrl 2,
     * profileName 3, subscription 4; since all are optional, a missing key is not an error here.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.x.grok.history.history.GrokHistoryComponent.State",
        generatedSerializer = this,
        elementsCount = 5
    ).apply {
        addElement(
            name = "searchKeyword",
            isOptional = true
        )
        addElement(
            name = "isSearchFocused",
            isOptional = true
        )
        addElement(
            name = "profileImageUrl",
            isOptional = true
        )
        addElement(
            name = "profileName",
            isOptional = true
        )
        addElement(
            name = "subscription",
            isOptional = true
        )
    }

    override fun serialize(encoder: Encoder, value: GrokHistoryComponent.State) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // Each check writes the element when the encoder wants defaults or when the value differs
        // from the default; with defaults off, a State whose only change is isSearchFocused true
        // writes just that one element.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.searchKeyword != "") {
            output.encodeStringElement(descriptor, 0, value.searchKeyword)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.isSearchFocused) {
            output.encodeBooleanElement(descriptor, 1, value.isSearchFocused)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.profileImageUrl != null) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.profileImageUrl)
        }
        // profileName is left out only when it equals "Grok User".
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.profileName != "Grok User") {
            output.encodeStringElement(descriptor, 3, value.profileName)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.subscription != null) {
            output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.subscription)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): GrokHistoryComponent.State {
        // Locals hold decoded values until the loop ends; any left unread stay null or false, and
        // their mask bit stays clear.
        var boolean = false
        val descriptor = descriptor
        val output = decoder.beginStructure(descriptor)
        var name: String? = null
        var name2: String? = null
        var name3: String?
        var name4: String?
        var first = true
        var index = 0
        name4 = null
        name3 = name4
        // Consumes elements until the decoder reports -1; an index outside 0..4 throws
        // UnknownFieldException.
        while (first) {
            when (val index2 = output.decodeElementIndex(descriptor)) {
                -1 -> first = false
                0 -> {
                    name4 = output.decodeStringElement(descriptor, 0)
                    // Bits 1, 2, 4, 8 and 16 mark elements 0 to 4 as read; reading only
                    // searchKeyword and profileName gives 1 or 8 = 9.
                    index = index or 1
                }
                1 -> {
                    boolean = output.decodeBooleanElement(descriptor, 1)
                    index = index or 2
                }
                2 -> {
                    // The current value goes in as the previous value for formats that merge into
                    // an existing one.
                    name3 = output.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        String.serializer(),
                        name3
                    ) as String?
                    index = index or 4
                }
                3 -> {
                    name2 = output.decodeStringElement(descriptor, 3)
                    index = index or 8
                }
                4 -> {
                    name = output.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        String.serializer(),
                        name
                    ) as String?
                    index = index or 16
                }
                else -> throw UnknownFieldException(index2)
            }
        }
        output.endStructure(descriptor)
        // Passes the mask first, then the values in an order that differs from element order:
        // isSearchFocused, element 1, goes last.
        return GrokHistoryComponent.State(
            index,
            name4,
            name3,
            name2,
            name,
            boolean
        )
    }

    /**
     * Serializers per element, in descriptor order; the two nullable ones match elements 2 and 4.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer,
            Boolean.serializer(),
            stringSerializer.nullable,
            stringSerializer,
            stringSerializer.nullable
        )
    }
}
