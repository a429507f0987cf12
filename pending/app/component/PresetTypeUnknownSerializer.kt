/*
 * Reads and writes the two-string form of InfoMessage by hand, under the serial name given in the
 * descriptor. serialize writes the title and then the description as elements 0 and 1. deserialize
 * accepts the elements in whatever order the decoder yields them. It records each one it sees as a
 * bit in a mask, and passes that mask to the InfoMessage constructor along with both values.
 */
package app.component

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object PresetTypeUnknownSerializer : GeneratedSerializer<InfoMessage> {
    override val descriptor: SerialDescriptor

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.x.grok.history.settings.customize.GrokCustomizationPresetType.Unknown", PresetTypeUnknownSerializer, 2)
        // Both elements are declared non-optional.
        serialDescriptor.addElement("title", false)
        serialDescriptor.addElement("description", false)
        descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> { return arrayOf(StringSerializer, StringSerializer) }
    /**
     * str and str2 stay null for any element the input lacks. For example, input holding only the
     * title ends with i = 1, str set and str2 null.
     */
    override fun deserialize(decoder: Decoder): InfoMessage { var i = 0; val serialDescriptor = descriptor; var str: String? = null; val beginStructure = decoder.beginStructure(serialDescriptor); var str2: String? = null
        var z = true
        while (z) {
            var label = beginStructure.decodeElementIndex(serialDescriptor)
            // An index of -1 marks the end of the structure and stops the loop.
            if(label == -1) { z = false
            } else if(label == 0) { i = i or 1
                str = beginStructure.decodeStringElement(serialDescriptor, 0)
            } else if(label == 1) { str2 = beginStructure.decodeStringElement(serialDescriptor, 1)
                i = i or 2
            } else
            {
                // Any index other than 0 or 1 aborts decoding with UnknownFieldException.
                throw UnknownFieldException(label)
            }
        }
        beginStructure.endStructure(serialDescriptor)
        return InfoMessage(i, str, str2)
    }

    override fun serialize(encoder: Encoder, value: InfoMessage) { val serialDescriptor = descriptor
        val beginStructure = encoder.beginStructure(serialDescriptor)
        beginStructure.encodeStringElement(serialDescriptor, 0, value.title)
        beginStructure.encodeStringElement(serialDescriptor, 1, value.description)
        beginStructure.endStructure(serialDescriptor) }
}
