/*
 * A hand-written kotlinx serialization serializer for Liked, which encodes the remoteImageUrl
 * string and the postId as a structure with two elements. The descriptor built in init fixes the
 * element order: index 0 is remoteImageUrl, index 1 is postId, and neither is optional.
 * childSerializers lists the element serializers in that same order. deserialize accepts elements
 * in whatever order the decoder yields them and checks at the end that both were present.
 * serialize always writes index 0 and then index 1.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.grok.imageedit

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import post.PostId
import post.PostIdSerializer

object LikedSerializer : GeneratedSerializer<Liked> {
    override val descriptor: SerialDescriptor

    init {
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(serialName = "ai.x.grok.image.api.model.LocalImageStatus.Processing.Liked", generatedSerializer = this, elementsCount = 2)
        pluginGeneratedSerialDescriptor.addElement(name = "remoteImageUrl", isOptional = false)
        pluginGeneratedSerialDescriptor.addElement(name = "postId", isOptional = false)
        descriptor = pluginGeneratedSerialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, PostIdSerializer)
    }

    override fun deserialize(decoder: Decoder): Liked {
        val serialDescriptor = this.descriptor
        val beginStructure = decoder.beginStructure(serialDescriptor)
        var postId: PostId? = null
        var remoteImageUrl: String? = null
        var decoding = true
        // seen is a bit mask, with 1 for remoteImageUrl and 2 for postId. For example, input
        // holding only postId leaves seen at 2, so seen and 3 is 2, not 3, and the missing-field
        // exception is thrown.
        var seen = 0
        while (decoding) {
            val decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor)
            // -1 is the index that decodeElementIndex returns when the structure has no more
            // elements.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        // An index other than 0 or 1 is rejected, not skipped.
                        throw UnknownFieldException(decodeElementIndex)
                    }
                    // The earlier postId is passed along so that a repeated key can update it,
                    // while a repeated remoteImageUrl just overwrites the earlier value.
                    postId = beginStructure.decodeSerializableElement(serialDescriptor, 1, PostIdSerializer, postId)
                    seen = 2 or seen
                } else {
                    remoteImageUrl = beginStructure.decodeStringElement(serialDescriptor, 0)
                    seen = seen or 1
                }
            } else {
                decoding = false
            }
        }
        beginStructure.endStructure(serialDescriptor)
        // Both fields are required.
        if (3 != (seen and 3)) {
            throwMissingFieldException(seen, 3, serialDescriptor)
        }
        // Reaching this line means both mask bits were set, so both fields were decoded.
        return Liked(remoteImageUrl!!, postId!!)
    }

    override fun serialize(encoder: Encoder, value: Liked) {
        val serialDescriptor = this.descriptor
        val beginStructure = encoder.beginStructure(serialDescriptor)
        beginStructure.encodeStringElement(serialDescriptor, 0, value.remoteImageUrl)
        beginStructure.encodeSerializableElement(serialDescriptor, 1, PostIdSerializer, value.postId)
        beginStructure.endStructure(serialDescriptor)
    }
}
