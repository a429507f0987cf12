/*
 * Hand-written kotlinx serializer that encodes NotificationsRationale as a structure with a single
 * required boolean element, isPermanentlyDenied. Encoding always writes that element. Decoding
 * reads elements until the decoder reports the end, records in a bit mask whether the element was
 * seen, and passes the mask and the value to the two-argument constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the hand-written form of the plugin's serializer names its internal classes
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.voice

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor

object NotificationsRationaleSerializer : kotlinx.serialization.internal.GeneratedSerializer<NotificationsRationale> {
    override val descriptor: SerialDescriptor

    init {
        // The element count of 1 must match the number of addElement calls that follow.
        val serialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("ai.x.grok.voice.GrokVoiceComponent.VoiceModePermissionRationale.Notifications", this, 1)
        // The false argument marks the element as not optional.
        serialDescriptor.addElement("isPermanentlyDenied", false)
        descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(Boolean.serializer())

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): NotificationsRationale {
        val composite = decoder.beginStructure(descriptor)
        var seenMask = 0
        var isPermanentlyDenied = false
        var reading = true
        while (reading) {
            // An index of -1 ends the loop, index 0 is the only known element, and any other index
            // throws UnknownFieldException.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    isPermanentlyDenied = composite.decodeBooleanElement(descriptor, 0)
                    // Bit 0 is set only when the element actually appears in the input, so an
                    // empty structure yields mask 0 with the value left at false.
                    seenMask = seenMask or 1
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return NotificationsRationale(seenMask, isPermanentlyDenied)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: NotificationsRationale) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeBooleanElement(descriptor, 0, value.isPermanentlyDenied)
        composite.endStructure(descriptor)
    }
}
