/*
 * Writes a PostId as a bare string primitive and reads one back by wrapping the decoded string. In
 * JSON an id therefore appears as a quoted string rather than as an object.
 */
package post

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A post id is written as its bare string. */
object PostIdSerializer : KSerializer<PostId> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("ai.x.grok.image.api.model.PostId", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: PostId) = encoder.encodeString(value.value)

    override fun deserialize(decoder: Decoder): PostId = PostId(decoder.decodeString())
}
