/*
 * Converts SignupInput to and from a structure of seven optional, nullable elements: link, name,
 * email, phone number, birthday, a nested JS instrumentation response and an ignore-birthday flag.
 * Decoding gathers whatever elements the format yields into local variables and a presence mask,
 * then hands them all to the constructor at once. Encoding writes each element only when it is
 * non-null or defaults are requested. The descriptor order, the childSerializers order and the
 * index cases must agree, because index n means the same field in all three.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package onboarding.input.serializers

import app.onboarding.serializers.OcfDateSerializer
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.JsInstrumentationResponse
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SignupInput
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OcfDate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SignupInputSerializer : GeneratedSerializer<SignupInput> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SignupInput", this, 7)
            .apply {
                addElement("link", true)
                addElement("name", true)
                addElement("email", true)
                addElement("phoneNumber", true)
                addElement("birthday", true)
                addElement("jsInstrumentation", true)
                addElement("ignoreBirthday", true)
            }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Each entry is wrapped in .nullable because every field may carry an explicit null;
        // birthday and instrumentation are nested objects handled by their own serializers.
        return arrayOf(StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, OcfDateSerializer.nullable, JsInstrumentationResponseSerializer.nullable, BooleanSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): SignupInput {
        val serialDesc = descriptor
        val dec = decoder.beginStructure(serialDesc)
        var bitMask = 0
        var link: String? = null
        var name: String? = null
        var email: String? = null
        var phoneNumber: String? = null
        var birthday: OcfDate? = null
        var jsInstrumentation: JsInstrumentationResponse? = null
        var ignoreBirthday: Boolean? = null
        var doInput = true
        while (doInput) {
            // Each present element sets bit 1 shl index: link 1, name 2, email 4, phone 8,
            // birthday 16, instrumentation 32, ignoreBirthday 64. Example: input holding only name
            // and birthday gives 2 or 16 = 18.
            val i = dec.decodeElementIndex(serialDesc)
            when (i) {
                CompositeDecoder.DECODE_DONE -> doInput = false
                0 -> {
                    // decodeNullableSerializableElement accepts an explicit null, so a field sent
                    // as null still sets its bit while its value stays null, and the mask tells
                    // that case apart from an absent field.
                    link = dec.decodeNullableSerializableElement(serialDesc, 0, StringSerializer, link)
                    bitMask = bitMask or 1
                }
                1 -> {
                    name = dec.decodeNullableSerializableElement(serialDesc, 1, StringSerializer, name)
                    bitMask = bitMask or 2
                }
                2 -> {
                    email = dec.decodeNullableSerializableElement(serialDesc, 2, StringSerializer, email)
                    bitMask = bitMask or 4
                }
                3 -> {
                    phoneNumber = dec.decodeNullableSerializableElement(serialDesc, 3, StringSerializer, phoneNumber)
                    bitMask = bitMask or 8
                }
                4 -> {
                    birthday = dec.decodeNullableSerializableElement(serialDesc, 4, OcfDateSerializer, birthday)
                    bitMask = bitMask or 16
                }
                5 -> {
                    // The nested instrumentation object is decoded by
                    // JsInstrumentationResponseSerializer, so its own mask and empty-string rule
                    // apply inside it.
                    jsInstrumentation = dec.decodeNullableSerializableElement(serialDesc, 5, JsInstrumentationResponseSerializer, jsInstrumentation)
                    bitMask = bitMask or 32
                }
                6 -> {
                    ignoreBirthday = dec.decodeNullableSerializableElement(serialDesc, 6, BooleanSerializer, ignoreBirthday)
                    bitMask = bitMask or 64
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(serialDesc)
        return SignupInput(bitMask, link, name, email, phoneNumber, birthday, jsInstrumentation, ignoreBirthday)
    }

    override fun serialize(encoder: Encoder, value: SignupInput) {
        val serialDesc = descriptor
        val dec = encoder.beginStructure(serialDesc)

        // A null field is skipped unless the format encodes defaults; with default settings, a
        // SignupInput holding only email writes just that one element.
        if (dec.shouldEncodeElementDefault(serialDesc, 0) || value.link != null)
            dec.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, value.link)
        if (dec.shouldEncodeElementDefault(serialDesc, 1) || value.name != null)
            dec.encodeNullableSerializableElement(serialDesc, 1, StringSerializer, value.name)
        if (dec.shouldEncodeElementDefault(serialDesc, 2) || value.email != null)
            dec.encodeNullableSerializableElement(serialDesc, 2, StringSerializer, value.email)
        if (dec.shouldEncodeElementDefault(serialDesc, 3) || value.phoneNumber != null)
            dec.encodeNullableSerializableElement(serialDesc, 3, StringSerializer, value.phoneNumber)
        if (dec.shouldEncodeElementDefault(serialDesc, 4) || value.birthday != null)
            dec.encodeNullableSerializableElement(serialDesc, 4, OcfDateSerializer, value.birthday)
        if (dec.shouldEncodeElementDefault(serialDesc, 5) || value.jsInstrumentation != null)
            dec.encodeNullableSerializableElement(serialDesc, 5, JsInstrumentationResponseSerializer, value.jsInstrumentation)
        if (dec.shouldEncodeElementDefault(serialDesc, 6) || value.ignoreBirthday != null)
            dec.encodeNullableSerializableElement(serialDesc, 6, BooleanSerializer, value.ignoreBirthday)

        // Closes the structure begun above, after all seven checks have run, however many elements
        // were written.
        dec.endStructure(serialDesc)
    }
}
