/*
 * Encodes and decodes SettingsSeparator, whose single optional element is a nullable RichText
 * label handled by RichTextSerializer. deserialize loops until the decoder signals the end and
 * sets bit 0x1 when a label arrives. The resulting mask lets the constructor tell an absent label
 * from one decoded as null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.RichText
import com.x.thrift.onboarding.injections.thriftjava.SettingsSeparator
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SettingsSeparatorSerializer : kotlinx.serialization.internal.GeneratedSerializer<SettingsSeparator> {
    /**
     * The label is marked optional, so input without it still decodes, with label left null and a
     * mask of 0.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.SettingsSeparator", this, 1).apply {
        addElement("label", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(RichTextSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): SettingsSeparator {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var label: RichText? = null
        var bitMask = 0
        var running = true
        while (running) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> running = false
                0 -> {
                    label = input.decodeNullableSerializableElement(descriptor, 0, RichTextSerializer, label) as RichText?
                    bitMask = bitMask or 0x1
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return SettingsSeparator(bitMask, label)
    }

    override fun serialize(encoder: Encoder, value: SettingsSeparator) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        // A null label is skipped unless the format requests default values. In that case it is
        // written as an explicit null.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.label != null) {
            output.encodeNullableSerializableElement(descriptor, 0, RichTextSerializer, value.label)
        }
        output.endStructure(descriptor)
    }
}
