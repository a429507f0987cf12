/*
 * Reads and writes the Error state of the socket connection as a structure with one required
 * String field, message. deserialize loops until the decoder reports -1, reads message at index 0
 * and sets seen to 1. It then passes message and the mask to the SocketConnectionStateError
 * constructor. serialize always writes message.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.grok.imageedit

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SocketConnectionStateErrorSerializer : GeneratedSerializer<SocketConnectionStateError> {

    override val descriptor: SerialDescriptor

    init {
        val descriptor1 = PluginGeneratedSerialDescriptor("ai.x.grok.image.api.model.SocketConnectionState.Error", this, 1)
        descriptor1.addElement("message", false)
        descriptor = descriptor1
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): SocketConnectionStateError {
        val serialDescriptor = descriptor
        val composite = decoder.beginStructure(serialDescriptor)
        var message: String? = null
        var decoding = 1
        var seen = 0
        while (decoding != 0) {
            val index = composite.decodeElementIndex(serialDescriptor)
            if (index == -1) {
                decoding = 0
            } else {
                if (index != 0) {
                    // Any index other than 0 or -1 is rejected with UnknownFieldException.
                    throw UnknownFieldException(index)
                }
                message = composite.decodeStringElement(serialDescriptor, 0)
                // If message appears twice, the later value replaces the earlier one. If it never
                // appears, message stays null and seen stays 0 when both are passed on.
                seen = 1
            }
        }
        composite.endStructure(serialDescriptor)
        return SocketConnectionStateError(seen, message)
    }

    override fun serialize(encoder: Encoder, value: SocketConnectionStateError) {
        val serialDescriptor = descriptor
        val composite = encoder.beginStructure(serialDescriptor)
        composite.encodeStringElement(serialDescriptor, 0, value.message)
        composite.endStructure(serialDescriptor)
    }
}
