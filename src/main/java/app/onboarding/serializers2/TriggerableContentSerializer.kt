/*
 * Reads and writes TriggerableContent as two elements: an optional entryId string and a required
 * entry whose serializer comes from TriggerableContent's child serializer table. init builds the
 * descriptor once, and its element indices drive both the decode loop and the encode order.
 * Decoding collects the fields that are present into a bit mask, which is passed to the
 * constructor with the values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.onboarding.serializers2

import com.x.thrift.onboarding.task.service.thriftjava.TriggerableContent
import com.x.thrift.onboarding.task.service.thriftjava.TriggerableEntry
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
object TriggerableContentSerializer
   : GeneratedSerializer<TriggerableContent> {
  override val descriptor: SerialDescriptor

  init {
    val serialDescriptor = PluginGeneratedSerialDescriptor(
       "com.x.thrift.onboarding.task.service.thriftjava.TriggerableContent", this,
       2
    )
    // entryId at index 0 is optional and entry at index 1 is required, which matches the indices
    // checked in deserialize.
    serialDescriptor.addElement("entryId", true)
    serialDescriptor.addElement("entry", false)
    descriptor = serialDescriptor
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    val call = TriggerableContent.childSerializers
    return arrayOf<KSerializer<*>>(
       String.serializer(),
       call[1].value as KSerializer<*>
    )
  }

  override fun deserialize(decoder: Decoder): TriggerableContent {
    val descriptor = this.descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    val call = TriggerableContent.childSerializers
    var i = 1
    // bit mask of the elements that were read
    var j = 0
    var entry: Any? = null
    var entryId: String? = null
    // Loops until decodeElementIndex returns -1; fields may arrive in either order, and any index
    // outside 0 and 1 throws UnknownFieldException.
    while (i != 0) {
      val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
      if (decodeElementIndex != -1) {
        if (decodeElementIndex != 0) {
          if (decodeElementIndex != 1) {
            throw UnknownFieldException(decodeElementIndex)
          } else {
            j = j or 2
            entry = compositeDecoder.decodeSerializableElement(
               descriptor,
               1,
               call[1].value as KSerializer<*>,
               entry
            )
          }
        } else {
          // Bit 1 marks entryId. If entryId never arrives, it stays null and the mask lacks that
          // bit; for example, input with only entry present gives j = 2.
          j = j or 1
          entryId = compositeDecoder.decodeStringElement(descriptor, 0)
        }
      } else {
        i = 0
      }
    }
    compositeDecoder.endStructure(descriptor)
    return TriggerableContent(j, entryId, entry as TriggerableEntry?)
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, value: TriggerableContent) {
    val descriptor = this.descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    val `shouldEncodeElementDefault`: Boolean =
        compositeEncoder.shouldEncodeElementDefault(
       descriptor, 0
    )
    val entryId = value.entryId
    // entryId is written only when the format asks for defaults or the id differs from the empty
    // string, so an empty id is usually omitted.
    if (`shouldEncodeElementDefault` || entryId != "") {
      compositeEncoder.encodeStringElement(descriptor, 0, entryId)
    }
    val call = TriggerableContent.childSerializers
    // entry has no such check and is written on every call.
    compositeEncoder.encodeSerializableElement(
       descriptor,
       1,
       call[1].value as KSerializer<Any?>,
       value.entry
    )
    compositeEncoder.endStructure(descriptor)
  }
}
