/*
 * Converts JsInstrumentationResponse to and from a structure with one optional string element,
 * response. Decoding reads elements in whatever order the format yields them and sets bit 1 of the
 * mask when response arrives. It then passes the mask and value to the constructor, and an
 * unexpected index throws UnknownFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package onboarding.input.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.JsInstrumentationResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object JsInstrumentationResponseSerializer : GeneratedSerializer<JsInstrumentationResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.JsInstrumentationResponse", this, 1)
            .apply { addElement("response", true) }

    /**
     * The single entry must match the descriptor's one element at index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

    override fun deserialize(decoder: Decoder): JsInstrumentationResponse {
        val serialDesc = descriptor
        val dec = decoder.beginStructure(serialDesc)
        var bitMask = 0
        var response: String? = null
        var doInput = true
        while (doInput) {
            val i = dec.decodeElementIndex(serialDesc)
            when (i) {
                CompositeDecoder.DECODE_DONE -> doInput = false
                0 -> {
                    response = dec.decodeStringElement(serialDesc, 0)
                    // If response is absent, the constructor gets mask 0 and a null response.
                    bitMask = bitMask or 1
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // endStructure must follow the loop so the format can consume the close of the structure
        // before the object is built.
        dec.endStructure(serialDesc)
        return JsInstrumentationResponse(bitMask, response)
    }

    override fun serialize(encoder: Encoder, value: JsInstrumentationResponse) {
        val serialDesc = descriptor
        val dec = encoder.beginStructure(serialDesc)

        // An empty response is left out unless the format encodes defaults, so a round trip of ""
        // with default settings comes back with bit 1 unset.
        if (dec.shouldEncodeElementDefault(serialDesc, 0) || value.response != "")
            dec.encodeStringElement(serialDesc, 0, value.response)
        dec.endStructure(serialDesc)
    }
}
