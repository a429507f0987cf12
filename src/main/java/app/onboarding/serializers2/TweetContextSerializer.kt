/*
 * Reads and writes TweetContext as two elements: an optional tweetId long and a required action.
 * The action is a TweetActionType whose serializer comes from TweetContext's child serializer
 * table. The descriptor from init fixes the indices that both decode and encode use. Decoding
 * tracks the fields that are present in a bit mask, which is passed to the constructor together
 * with the values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.onboarding.serializers2

import com.x.thrift.onboarding.task.service.thriftjava.TweetActionType
import com.x.thrift.onboarding.task.service.thriftjava.TweetContext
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
object TweetContextSerializer
   : GeneratedSerializer<TweetContext> {
  override val descriptor: SerialDescriptor

  init {
    val serialDescriptor = PluginGeneratedSerialDescriptor(
       "com.x.thrift.onboarding.task.service.thriftjava.TweetContext", this,
       2
    )
    // tweetId at index 0 is optional and action at index 1 is required, matching the index checks
    // in deserialize and the default check in serialize.
    serialDescriptor.addElement("tweetId", true)
    serialDescriptor.addElement("action", false)
    descriptor = serialDescriptor
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    val call = TweetContext.childSerializers
    return arrayOf<KSerializer<*>>(
       Long.serializer(),
       call[1].value as KSerializer<*>
    )
  }

  override fun deserialize(decoder: Decoder): TweetContext {
    val descriptor = this.descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    val call = TweetContext.childSerializers
    var i = 1
    // bit mask of the elements that were read
    var j = 0
    // tweetId starts at 0L, so a missing tweetId reaches the constructor as 0 with bit 1 unset.
    var l = 0L
    var action: Any? = null
    while (i != 0) {
      val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
      if (decodeElementIndex != -1) {
        if (decodeElementIndex != 0) {
          if (decodeElementIndex != 1) {
            throw UnknownFieldException(decodeElementIndex)
          } else {
            // Bit 2 marks action; input with both fields gives j = 3.
            j = j or 2
            action = compositeDecoder.decodeSerializableElement(
               descriptor,
               1,
               call[1].value as KSerializer<*>,
               action
            )
          }
        } else {
          j = j or 1
          l = compositeDecoder.decodeLongElement(descriptor, 0)
        }
      } else {
        i = 0
      }
    }
    compositeDecoder.endStructure(descriptor)
    return TweetContext(j, l, action as TweetActionType?)
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, value: TweetContext) {
    val descriptor = this.descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    val `shouldEncodeElementDefault`: Boolean =
        compositeEncoder.shouldEncodeElementDefault(
       descriptor, 0
    )
    val l = value.tweetId
    // tweetId is skipped when it is 0 and the format does not ask for defaults. For example,
    // tweetId 42 is written, while tweetId 0 usually is not.
    if (`shouldEncodeElementDefault` || l != 0L) {
      compositeEncoder.encodeLongElement(descriptor, 0, l)
    }
    val call = TweetContext.childSerializers
    // action is written unconditionally, after tweetId, following descriptor order.
    compositeEncoder.encodeSerializableElement(
       descriptor,
       1,
       call[1].value as KSerializer<Any?>,
       value.action
    )
    compositeEncoder.endStructure(descriptor)
  }
}
