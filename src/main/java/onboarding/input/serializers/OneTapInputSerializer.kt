/*
 * Converts OneTapInput to and from a kotlinx.serialization structure with nine elements, all
 * marked optional. Element indices tie the parts together: descriptor order, the childSerializers
 * array, the decode branches and the encode calls all use 0 for link through 8 for inputType, so
 * changing one means changing all. Serializers for provider, scopes and inputType come from the
 * lazy OneTapInput.childSerializers array at indices 1, 7 and 8, while the string fields use
 * String.serializer(). Decoding builds a bit mask of read elements for the constructor, and
 * encoding skips fields that are null or, for link, empty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package onboarding.input.serializers

import kotlinx.serialization.builtins.nullable
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.OneTapInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.OneTapInputType
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SignOnProvider
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object OneTapInputSerializer : GeneratedSerializer<OneTapInput> {
    /**
     * Each element is declared optional (true), so input may omit any of them.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.OneTapInput", this, 9).apply {
        addElement("link", true)
        addElement("provider", true)
        addElement("state", true)
        addElement("idToken", true)
        addElement("displayName", true)
        addElement("accessToken", true)
        addElement("authCode", true)
        addElement("scopes", true)
        addElement("inputType", true)
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers: Array<Lazy<KSerializer<*>>> = OneTapInput.childSerializers
        // Order must match the descriptor: link uses a non-null String serializer and the other
        // eight are wrapped with nullable, which accepts only a serializer of a non-null type,
        // hence the casts to KSerializer<Any>.
        return arrayOf(String.serializer(), (serializers[1].value as KSerializer<Any>).nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, (serializers[7].value as KSerializer<Any>).nullable, (serializers[8].value as KSerializer<Any>).nullable)
    }
    override fun deserialize(decoder: Decoder): OneTapInput {
        val desc: SerialDescriptor = descriptor
        val composite = decoder.beginStructure(desc)
        // Reading value on each Lazy entry creates that child serializer on first access only.
        val serializers: Array<Lazy<KSerializer<*>>> = OneTapInput.childSerializers
        var decoding = true
        // Bit n is set once element n has been read.
        var seen = 0
        // Each holder starts null and stays null if its element never appears; declaration order
        // here differs from index order and has no effect.
        var link: Any? = null
        var authCode: Any? = null
        var accessToken: Any? = null
        var idToken: Any? = null
        var displayName: Any? = null
        var state: Any? = null
        var scopes: Any? = null
        var provider: Any? = null
        var inputType: Any? = null
        while (decoding) {
            val index = composite.decodeElementIndex(desc)
            // decodeElementIndex returns -1 when the structure has no more elements, ending the
            // loop; indices outside 0..8 throw UnknownFieldException.
            when (index) {
                -1 -> decoding = false
                0 -> {
                    // link is read with decodeStringElement, so when present it is never null,
                    // unlike the other eight elements.
                    link = composite.decodeStringElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    provider = composite.decodeNullableSerializableElement(desc, 1, serializers[1].value as KSerializer<SignOnProvider>, provider)
                    seen = seen or 2
                }
                2 -> {
                    state = composite.decodeNullableSerializableElement(desc, 2, String.serializer(), state)
                    seen = seen or 4
                }
                3 -> {
                    idToken = composite.decodeNullableSerializableElement(desc, 3, String.serializer(), idToken)
                    seen = seen or 8
                }
                4 -> {
                    displayName = composite.decodeNullableSerializableElement(desc, 4, String.serializer(), displayName)
                    seen = seen or 16
                }
                5 -> {
                    accessToken = composite.decodeNullableSerializableElement(desc, 5, String.serializer(), accessToken)
                    seen = seen or 32
                }
                6 -> {
                    authCode = composite.decodeNullableSerializableElement(desc, 6, String.serializer(), authCode)
                    seen = seen or 64
                }
                7 -> {
                    // scopes uses the list serializer from index 7, the same one
                    // childSerializers() wraps with nullable.
                    scopes = composite.decodeNullableSerializableElement(desc, 7, serializers[7].value as KSerializer<List<*>>, scopes)
                    seen = seen or 128
                }
                8 -> {
                    inputType = composite.decodeNullableSerializableElement(desc, 8, serializers[8].value as KSerializer<OneTapInputType>, inputType)
                    // Example: input with link, scopes and inputType leaves seen at 1 or 128 or
                    // 256, which is 385.
                    seen = seen or 256
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // seen goes first, ahead of the nine values in descriptor order; the casts only restore
        // static types from Any?, and because generics are erased at runtime, casting scopes to
        // List<Nothing>? checks only that it is a List.
        return OneTapInput(seen, link as String?, provider as SignOnProvider?, state as String?, idToken as String?, displayName as String?, accessToken as String?, authCode as String?, scopes as List<Nothing>?, inputType as OneTapInputType?)
    }
    override fun serialize(encoder: Encoder, value: OneTapInput) {
        val desc: SerialDescriptor = descriptor
        val composite = encoder.beginStructure(desc)
        val serializers: Array<Lazy<KSerializer<*>>> = OneTapInput.childSerializers
        // link is written when shouldEncodeElementDefault returns true or link differs from the
        // empty string; with an empty link and that call returning false, element 0 is left out.
        if (composite.shouldEncodeElementDefault(desc, 0) || value.link != "") {
            composite.encodeStringElement(desc, 0, value.link)
        }
        // From here on a null field is left out unless shouldEncodeElementDefault returns true;
        // for example, with only provider and scopes set, elements 1 and 7 are written, plus link
        // if it is not empty.
        if (composite.shouldEncodeElementDefault(desc, 1) || value.provider != null) {
            composite.encodeNullableSerializableElement(desc, 1, serializers[1].value as KSerializer<SignOnProvider>, value.provider)
        }
        if (composite.shouldEncodeElementDefault(desc, 2) || value.state != null) {
            composite.encodeNullableSerializableElement(desc, 2, String.serializer(), value.state)
        }
        if (composite.shouldEncodeElementDefault(desc, 3) || value.idToken != null) {
            composite.encodeNullableSerializableElement(desc, 3, String.serializer(), value.idToken)
        }
        if (composite.shouldEncodeElementDefault(desc, 4) || value.displayName != null) {
            composite.encodeNullableSerializableElement(desc, 4, String.serializer(), value.displayName)
        }
        if (composite.shouldEncodeElementDefault(desc, 5) || value.accessToken != null) {
            composite.encodeNullableSerializableElement(desc, 5, String.serializer(), value.accessToken)
        }
        if (composite.shouldEncodeElementDefault(desc, 6) || value.authCode != null) {
            composite.encodeNullableSerializableElement(desc, 6, String.serializer(), value.authCode)
        }
        if (composite.shouldEncodeElementDefault(desc, 7) || value.scopes != null) {
            composite.encodeNullableSerializableElement(desc, 7, serializers[7].value as KSerializer<List<*>>, value.scopes)
        }
        if (composite.shouldEncodeElementDefault(desc, 8) || value.inputType != null) {
            composite.encodeNullableSerializableElement(desc, 8, serializers[8].value as KSerializer<OneTapInputType>, value.inputType)
        }
        // endStructure closes the object opened by beginStructure; without it, formats such as
        // JSON would leave the object unterminated.
        composite.endStructure(desc)
    }
}
