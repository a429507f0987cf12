/*
 * Reads and writes Tweet as a structure with one optional long element, tweetId, and is the
 * serializer TriggerableEntryTweetSerializer uses for its nested value. A zero id is treated as
 * the default: it is usually omitted on output, and it is what a missing element decodes to.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.onboarding.serializers2

import com.x.thrift.onboarding.task.service.thriftjava.Tweet
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TweetSerializer : GeneratedSerializer<Tweet> {
  override val descriptor: SerialDescriptor

  init {
    val serialDescriptor = PluginGeneratedSerialDescriptor(
       "com.x.thrift.onboarding.task.service.thriftjava.Tweet", this,
       1
    )
    serialDescriptor.addElement("tweetId", true)
    descriptor = serialDescriptor
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf<KSerializer<*>>(
       Long.serializer()
    )
  }

  override fun deserialize(decoder: Decoder): Tweet {
    val descriptor = this.descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    var i = 1
    // bit mask of the elements that were read
    var j = 0
    var l = 0L
    // Loops until decodeElementIndex returns -1; only index 0 is accepted, and a repeated index 0
    // overwrites the earlier value.
    while (i != 0) {
      val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
      if (decodeElementIndex != -1) {
        if (decodeElementIndex != 0) {
          throw UnknownFieldException(decodeElementIndex)
        }
        // The mask is 1 whenever tweetId was read and 0 for an empty structure, which yields
        // Tweet(0, 0).
        j = 1
        l = compositeDecoder.decodeLongElement(descriptor, 0)
      } else {
        i = 0
      }
    }
    compositeDecoder.endStructure(descriptor)
    return Tweet(j, l)
  }

  override fun serialize(encoder: Encoder, value: Tweet) {
    val descriptor = this.descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    val `shouldEncodeElementDefault`: Boolean =
        compositeEncoder.shouldEncodeElementDefault(
       descriptor, 0
    )
    val l = value.tweetId
    // The id is written only when the format asks for defaults or the id is non-zero, so tweetId 0
    // is usually left out while tweetId 7 is always written.
    if (`shouldEncodeElementDefault` || l != 0L) {
      compositeEncoder.encodeLongElement(descriptor, 0, l)
    }
    compositeEncoder.endStructure(descriptor)
  }
}
