/*
 * Reads and writes TriggerableEntry.Tweet as a one-element structure. Its single required element,
 * named value in the descriptor, holds a Tweet handled by TweetSerializer. This is the serializer
 * that case 1 of ServiceSerializerFactory pairs with the Tweet subclass of TriggerableEntry.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.onboarding.serializers2

import com.x.thrift.onboarding.task.service.thriftjava.Tweet
import com.x.thrift.onboarding.task.service.thriftjava.TriggerableEntryTweet
import com.x.thrift.onboarding.task.service.thriftjava.TriggerableEntry
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TriggerableEntryTweetSerializer
   : GeneratedSerializer<TriggerableEntryTweet> {
  override val descriptor: SerialDescriptor

  init {
    val serialDescriptor = PluginGeneratedSerialDescriptor(
       "com.x.thrift.onboarding.task.service.thriftjava.TriggerableEntry.Tweet", this,
       1
    )
    // This is the only element and it is required; the property read during encoding is tweet, not
    // value.
    serialDescriptor.addElement("value", false)
    descriptor = serialDescriptor
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf<KSerializer<*>>(
       TweetSerializer
    )
  }

  override fun deserialize(decoder: Decoder): TriggerableEntryTweet {
    val descriptor = this.descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    var i = 1
    // bit mask of the elements that were read
    var i2 = 0
    var tweet: Tweet? = null
    // With one element, the mask is simply set to 1 once index 0 is seen. A repeated index 0
    // decodes again, with the previous tweet passed as the old value, and any other index throws.
    while (i != 0) {
      val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
      if (decodeElementIndex != -1) {
        if (decodeElementIndex != 0) {
          throw UnknownFieldException(decodeElementIndex)
        } else {
          i2 = 1
          tweet = compositeDecoder.decodeSerializableElement(
             descriptor,
             0,
             TweetSerializer,
             tweet
          )
        }
      } else {
        i = 0
      }
    }
    compositeDecoder.endStructure(descriptor)
    // If the input holds no element, the constructor receives mask 0 and a null tweet.
    return TriggerableEntryTweet(i2, tweet)
  }

  override fun serialize(encoder: Encoder, value: TriggerableEntryTweet) {
    val descriptor = this.descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    // The tweet is written on every call, with no default check.
    compositeEncoder.encodeSerializableElement(
       descriptor,
       0,
       TweetSerializer,
       value.tweet
    )
    compositeEncoder.endStructure(descriptor)
  }
}
