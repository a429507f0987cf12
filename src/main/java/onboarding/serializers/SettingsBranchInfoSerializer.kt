/*
 * Writes and reads SettingsBranchInfo as a one-element structure. Encoding writes enableBranch at
 * index 0. Decoding loops over the indexes the decoder yields until it reports done, and sets bit
 * 1 of a seen mask when index 0 arrives. It then passes the mask and the value to the struct's
 * constructor, which decides what a missing element means.
 */
package onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.SettingsBranchInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The serializer of the (Java) thrift struct [SettingsBranchInfo]: one required element,
 * enableBranch. A missing element is refused by the struct's own seen-mask constructor.
 */
object SettingsBranchInfoSerializer : KSerializer<SettingsBranchInfo> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.SettingsBranchInfo") {
            element<Boolean>("enableBranch")
        }

    override fun serialize(encoder: Encoder, value: SettingsBranchInfo) =
        encoder.encodeStructure(descriptor) { encodeBooleanElement(descriptor, 0, value.enableBranch) }

    override fun deserialize(decoder: Decoder): SettingsBranchInfo = decoder.decodeStructure(descriptor) {
        var seen = 0
        // This false is kept only when index 0 never arrives, and in that case the constructor
        // gets seen 0 with it.
        var enableBranch = false
        while (true) {
            // Any index but 0 is outside this descriptor and ends the decode with an exception.
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    enableBranch = decodeBooleanElement(descriptor, 0)
                    seen = seen or 1
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        SettingsBranchInfo(seen, enableBranch)
    }
}
