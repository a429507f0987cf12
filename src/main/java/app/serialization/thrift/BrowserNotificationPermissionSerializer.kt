/*
 * Encodes a BrowserNotificationPermission as an inline value holding one int and reads it back the
 * same way. The descriptor declares a single non-optional element named value, and
 * childSerializers reports the matching int serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serialization.thrift

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor

/**
 * Serializes/deserializes [BrowserNotificationPermission] values as raw integers.
 */
object BrowserNotificationPermissionSerializer : GeneratedSerializer<BrowserNotificationPermission> {
    override val descriptor: SerialDescriptor =
        InlineClassDescriptor("com.x.thrift.timelineservice.thriftjava.BrowserNotificationPermission", this).apply {
            addElement("value", false)
        }

    override fun serialize(encoder: Encoder, value: BrowserNotificationPermission) {
        // Encoding goes through encodeInline with this descriptor, so formats see the value as an
        // unwrapped int rather than a structure; deserialize mirrors this with decodeInline and
        // decodeInt.
        encoder.encodeInline(descriptor).encodeInt(value.value)
    }

    override fun deserialize(decoder: Decoder): BrowserNotificationPermission =
        BrowserNotificationPermission(decoder.decodeInline(descriptor).decodeInt())

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer())
}
