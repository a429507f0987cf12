/*
 * Encodes a FeedGroupId as a plain string primitive, so a group id appears in the data as its text
 * rather than as an object with a value field.
 */
package app.grok.imageedit

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A feed group id is written as its bare string. */
object FeedGroupIdSerializer : KSerializer<FeedGroupId> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("ai.x.grok.image.api.model.FeedGroupId", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: FeedGroupId) = encoder.encodeString(value.value)

    /**
     * Wraps whatever string is read, without checking its contents.
     */
    override fun deserialize(decoder: Decoder): FeedGroupId = FeedGroupId(decoder.decodeString())
}
