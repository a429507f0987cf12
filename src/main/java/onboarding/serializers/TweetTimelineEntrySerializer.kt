/*
 * Encodes and decodes TweetTimelineEntry, a structure of three optional elements: a long tweetId,
 * a nullable InNetworkStatus and a nullable Double relevanceScore. The serializer for
 * InNetworkStatus comes from the lazy TweetTimelineEntry.childSerializers array at position 1,
 * while the long and double serializers come from the library. Decoding gathers elements in any
 * order into local variables and builds a presence bit mask for the constructor. Encoding omits
 * each element that holds its default value unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.InNetworkStatus
import com.x.thrift.onboarding.injections.thriftjava.TweetTimelineEntry
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TweetTimelineEntrySerializer : kotlinx.serialization.internal.GeneratedSerializer<TweetTimelineEntry> {
    /**
     * All three elements are optional, so an empty structure decodes to tweetId 0, both other
     * fields null, and a mask of 0.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.TweetTimelineEntry", this, 3).apply {
        addElement("tweetId", true)
        addElement("inNetworkStatus", true)
        addElement("relevanceScore", true)
    }

    /**
     * tweetId is the only element without a nullable wrapper, because it is a primitive long whose
     * default is 0 rather than null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            kotlinx.serialization.internal.LongSerializer,
            (TweetTimelineEntry.childSerializers[1].value as KSerializer<Any>).nullable,
            kotlinx.serialization.internal.DoubleSerializer.nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TweetTimelineEntry {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        // This 0L is only a placeholder. Bit 0x1 in the mask is what shows whether tweetId was
        // actually read.
        var tweetId = 0L
        var inNetworkStatus: InNetworkStatus? = null
        var relevanceScore: Double? = null
        var bitMask = 0
        var running = true
        while (running) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> running = false
                0 -> {
                    // tweetId is read as a primitive with decodeLongElement, so it takes no
                    // previous value, unlike the two nullable elements.
                    tweetId = input.decodeLongElement(descriptor, 0)
                    bitMask = bitMask or 0x1
                }
                1 -> {
                    inNetworkStatus = input.decodeNullableSerializableElement(descriptor, 1, TweetTimelineEntry.childSerializers[1].value as KSerializer<Any?>, inNetworkStatus) as InNetworkStatus?
                    bitMask = bitMask or 0x2
                }
                2 -> {
                    relevanceScore = input.decodeNullableSerializableElement(descriptor, 2, kotlinx.serialization.internal.DoubleSerializer, relevanceScore) as Double?
                    bitMask = bitMask or 0x4
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return TweetTimelineEntry(bitMask, tweetId, inNetworkStatus, relevanceScore)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: TweetTimelineEntry) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        // A tweetId of 0 is treated as the default and is not written. For example, an entry with
        // tweetId 0 and the other fields null produces an empty structure unless defaults are
        // encoded.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.tweetId != 0L) {
            output.encodeLongElement(descriptor, 0, value.tweetId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.inNetworkStatus != null) {
            output.encodeNullableSerializableElement(descriptor, 1, TweetTimelineEntry.childSerializers[1].value as KSerializer<Any?>, value.inNetworkStatus)
        }
        // relevanceScore goes through the nullable path, so a present value such as 0.0 is still
        // written, because only null counts as its default.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.relevanceScore != null) {
            output.encodeNullableSerializableElement(descriptor, 2, kotlinx.serialization.internal.DoubleSerializer, value.relevanceScore)
        }
        output.endStructure(descriptor)
    }
}
