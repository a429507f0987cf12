/*
 * Hand-written kotlinx.serialization serializer for SessionUpdate with five optional nullable
 * fields: voice, enable_search, turn_detection, instructions and enable_vision. Field positions 0
 * to 4 bind the descriptor, childSerializers, deserialize and serialize together. A change to one
 * of them must be made in all four. Decoding reads fields in whatever order the input gives and
 * leaves missing ones null. Encoding omits null fields unless the format asks for defaults to be
 * written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the hand-written form of the plugin's serializer names its internal exception

package app.voice

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object SessionUpdateSerializer : GeneratedSerializer<SessionUpdate> {
    /**
     * Every element is optional, so input missing any or all of these keys still decodes; an empty
     * object gives a SessionUpdate with all five fields null.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "ai.x.grok.voice.SessionUpdate"
    ) {
        element("voice", String.serializer().nullable.descriptor, isOptional = true)
        element("enable_search", Boolean.serializer().nullable.descriptor, isOptional = true)
        element("turn_detection", TurnDetection.serializer().nullable.descriptor, isOptional = true)
        element("instructions", String.serializer().nullable.descriptor, isOptional = true)
        element("enable_vision", Boolean.serializer().nullable.descriptor, isOptional = true)
    }

    /**
     * Order must match the descriptor's element indices; entry 2, for example, must stay the
     * TurnDetection serializer because index 2 is turn_detection.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        Boolean.serializer().nullable,
        TurnDetection.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable
    )

    /**
     * Each local starts as null, which becomes the field's value whenever its key is absent from
     * the input.
     */
    override fun deserialize(decoder: Decoder): SessionUpdate {
        var voice: String? = null
        var enableSearch: Boolean? = null
        var turnDetection: TurnDetection? = null
        var instructions: String? = null
        var enableVision: Boolean? = null
        // Despite its name, this flag is true while fields remain to be read and turns false only
        // when the decoder reports the end.
        var decodingComplete = true
        val desc = descriptor
        val compositeDecoder = decoder.beginStructure(desc)

        while (decodingComplete) {
            // The decoder returns the descriptor index of the next field present, or -1 once the
            // structure is exhausted; any other index throws UnknownFieldException.
            when (val elemIndex = compositeDecoder.decodeElementIndex(desc)) {
                -1 -> decodingComplete = false
                // The current value is passed as the previous one, so if a key appears twice, the
                // decoder sees the earlier value.
                0 -> voice = compositeDecoder.decodeNullableSerializableElement(
                    desc,
                    0,
                    String.serializer(),
                    voice
                )

                1 -> enableSearch = compositeDecoder.decodeNullableSerializableElement(
                    desc,
                    1,
                    Boolean.serializer(),
                    enableSearch
                )

                2 -> turnDetection = compositeDecoder.decodeNullableSerializableElement(
                    desc,
                    2,
                    TurnDetection.serializer(),
                    turnDetection
                )

                3 -> instructions = compositeDecoder.decodeNullableSerializableElement(
                    desc,
                    3,
                    String.serializer(),
                    instructions
                )

                4 -> enableVision = compositeDecoder.decodeNullableSerializableElement(
                    desc,
                    4,
                    Boolean.serializer(),
                    enableVision
                )

                else -> throw UnknownFieldException(elemIndex)
            }
        }

        // endStructure must follow the loop so the decoder can close the object and check what
        // remains.
        compositeDecoder.endStructure(desc)
        // Constructor arguments follow the descriptor order, from index 0 (voice) to index 4
        // (enableVision).
        return SessionUpdate(voice, enableSearch, turnDetection, instructions, enableVision)
    }

    /**
     * Writes the fields in index order, so the output key order is fixed no matter how the value
     * was built.
     */
    override fun serialize(encoder: Encoder, value: SessionUpdate) {
        val desc = descriptor
        val compositeEncoder = encoder.beginStructure(desc)

        // A null voice is skipped unless the format asks for defaults, so
        // SessionUpdate(enableVision = true) writes only enable_vision.
        if (compositeEncoder.shouldEncodeElementDefault(desc, 0) || value.voice != null) {
            compositeEncoder.encodeNullableSerializableElement(
                desc,
                0,
                String.serializer(),
                value.voice
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 1) || value.enableSearch != null) {
            compositeEncoder.encodeNullableSerializableElement(
                desc,
                1,
                Boolean.serializer(),
                value.enableSearch
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 2) || value.turnDetection != null) {
            compositeEncoder.encodeNullableSerializableElement(
                desc,
                2,
                TurnDetection.serializer(),
                value.turnDetection
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 3) || value.instructions != null) {
            compositeEncoder.encodeNullableSerializableElement(
                desc,
                3,
                String.serializer(),
                value.instructions
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 4) || value.enableVision != null) {
            compositeEncoder.encodeNullableSerializableElement(
                desc,
                4,
                Boolean.serializer(),
                value.enableVision
            )
        }

        // Closes the object after all five checks; without it, the encoder would leave the
        // structure open.
        compositeEncoder.endStructure(desc)
    }
}
