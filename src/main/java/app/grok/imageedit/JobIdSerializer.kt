/*
 * Serializes JobId as an inline value. The descriptor is an InlineClassDescriptor with one String
 * element, which childSerializers reports to match. Both directions go through encodeInline and
 * decodeInline, so a format such as Json writes a JobId as a bare string rather than as an object
 * with a value field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.grok.imageedit

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor

object JobIdSerializer : GeneratedSerializer<JobId> {

    override val descriptor: SerialDescriptor

    init {
        val descriptor1 = InlineClassDescriptor("ai.x.grok.image.api.model.JobId", this)
        descriptor1.addElement("value", false)
        descriptor = descriptor1
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }

    override fun deserialize(decoder: Decoder): JobId {
        return JobId(decoder.decodeInline(descriptor).decodeString())
    }

    override fun serialize(encoder: Encoder, value: JobId) {
        encoder.encodeInline(descriptor).encodeString(value.value)
    }
}
