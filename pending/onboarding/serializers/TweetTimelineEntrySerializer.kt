package onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.InNetworkStatus
import com.x.thrift.onboarding.injections.thriftjava.TweetTimelineEntry
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * All three fields are optional: tweetId (0), inNetworkStatus (1) and relevanceScore (2).
 */
object TweetTimelineEntrySerializer : bg.C_2<TweetTimelineEntry> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.TweetTimelineEntry", this, 3).apply {
        k("tweetId", true)
        k("inNetworkStatus", true)
        k("relevanceScore", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            bg.O_2.a,
            G9.a_2.x(TweetTimelineEntry.childSerializers[1].value as KSerializer<*>),
            G9.a_2.x(bg.t_2.a)
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TweetTimelineEntry {
        val descriptor = this.descriptor
        val input = decoder.c(descriptor)
        // A missing tweetId stays 0L with bit 0x1 clear.
        var tweetId = 0L
        var inNetworkStatus: InNetworkStatus? = null
        var relevanceScore: Double? = null
        // Each read field sets its own bit: 0x1 for tweetId, 0x2 for inNetworkStatus, 0x4 for
        // relevanceScore. For example, reading only tweetId and relevanceScore gives 0x5.
        var bitMask = 0
        var running = true
        while (running) {
            val index = input.s(descriptor)
            when (index) {
                -1 -> running = false
                0 -> {
                    tweetId = input.h(descriptor, 0)
                    bitMask = bitMask or 0x1
                }
                1 -> {
                    inNetworkStatus = input.v(descriptor, 1, TweetTimelineEntry.childSerializers[1].value as KSerializer<Any?>, inNetworkStatus) as InNetworkStatus?
                    bitMask = bitMask or 0x2
                }
                2 -> {
                    relevanceScore = input.v(descriptor, 2, bg.t_2.a, relevanceScore) as Double?
                    bitMask = bitMask or 0x4
                }
                else -> throw Xf.h_2(index)
            }
        }
        input.a(descriptor)
        return TweetTimelineEntry(bitMask, tweetId, inNetworkStatus, relevanceScore)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: TweetTimelineEntry) {
        val descriptor = this.descriptor
        val output = encoder.c(descriptor)
        // A tweetId of 0 is skipped unless output.r(descriptor) is true, so such an entry decodes
        // back with bit 0x1 clear.
        if (output.r(descriptor) || value.tweetId != 0L) {
            (output as dg.F_2).B(descriptor, 0, value.tweetId)
        }
        if (output.r(descriptor) || value.inNetworkStatus != null) {
            output.k(descriptor, 1, TweetTimelineEntry.childSerializers[1].value as KSerializer<Any?>, value.inNetworkStatus)
        }
        if (output.r(descriptor) || value.relevanceScore != null) {
            output.k(descriptor, 2, bg.t_2.a, value.relevanceScore)
        }
        output.a(descriptor)
    }
}
