/*
 * Writes and reads SurveyKey as a structure of surveyId (Long, index 0) and surveyVersion (Int,
 * index 1). Decoding accepts the elements in whatever order the decoder yields them, setting bit 1
 * or bit 2 of a seen mask for each. It then passes the mask with both values to SurveyKey's
 * constructor. Encoding writes both elements in index order.
 */
package onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.SurveyKey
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
 * SurveyKey's serializer, in the shape the serialization plugin gives a class of two required
 * elements (SurveyKey is a Java class, which the plugin does not reach): surveyId, then
 * surveyVersion; the model's seen-mask constructor turns one that did not arrive into a
 * MissingFieldException.
 */
object SurveyKeySerializer : KSerializer<SurveyKey> {
    /**
     * The element order fixes the indexes used by decode and encode and the bits of the seen mask,
     * so reordering it changes all three.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.SurveyKey") {
            element<Long>("surveyId")
            element<Int>("surveyVersion")
        }

    override fun deserialize(decoder: Decoder): SurveyKey = decoder.decodeStructure(descriptor) {
        var seen = 0
        var surveyId = 0L
        var surveyVersion = 0
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> { surveyId = decodeLongElement(descriptor, 0); seen = seen or 1 }
                1 -> { surveyVersion = decodeIntElement(descriptor, 1); seen = seen or 2 }
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        // The mask sits between the two values, following the constructor's parameter order. For
        // example, seen 1 means surveyVersion never arrived and its 0 is only a placeholder.
        SurveyKey(surveyId, seen, surveyVersion)
    }

    override fun serialize(encoder: Encoder, value: SurveyKey) = encoder.encodeStructure(descriptor) {
        encodeLongElement(descriptor, 0, value.surveyId)
        encodeIntElement(descriptor, 1, value.surveyVersion)
    }
}

/** SurveyKey's companion (`SurveyKey.Companion`); no file calls a member of it. */
class SurveyKeyCompanion
