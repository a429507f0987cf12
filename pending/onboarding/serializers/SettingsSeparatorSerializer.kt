package onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.RichText
import com.x.thrift.onboarding.injections.thriftjava.SettingsSeparator
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for SettingsSeparator, which has one optional field, "label", at element index 0.
 */
object SettingsSeparatorSerializer : bg.C_2<SettingsSeparator> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.SettingsSeparator", this, 1).apply {
        k("label", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(G9.a_2.x(RichTextSerializer))
    }

    override fun deserialize(decoder: Decoder): SettingsSeparator {
        val descriptor = this.descriptor
        val input = decoder.c(descriptor)
        var label: RichText? = null
        // Bit 0x1 is set only when label was actually read. A missing label leaves it clear, and
        // label stays null.
        var bitMask = 0
        var running = true
        while (running) {
            // Decoding reads element indices until -1. Any index other than 0 throws.
            val index = input.s(descriptor)
            when (index) {
                -1 -> running = false
                0 -> {
                    label = input.v(descriptor, 0, RichTextSerializer, label) as RichText?
                    bitMask = bitMask or 0x1
                }
                else -> throw Xf.h_2(index)
            }
        }
        input.a(descriptor)
        return SettingsSeparator(bitMask, label)
    }

    override fun serialize(encoder: Encoder, value: SettingsSeparator) {
        val descriptor = this.descriptor
        val output = encoder.c(descriptor)
        // A null label is left out unless output.r(descriptor) returns true.
        if (output.r(descriptor) || value.label != null) {
            output.k(descriptor, 0, RichTextSerializer, value.label)
        }
        output.a(descriptor)
    }
}
