/*
 * Makes a LocalContentUri appear in serialized form as its plain string rather than as an object
 * with a field. The descriptor marks the type as an inline class, serialize writes through
 * encodeInline and deserialize reads through decodeInline.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor

/** Serializes a [LocalContentUri] inline as its plain URI string. */
object LocalContentUriSerializer : GeneratedSerializer<LocalContentUri> {
   /**
    * The descriptor has exactly one element, uriString, which is not optional.
    */
   override val descriptor: SerialDescriptor = InlineClassDescriptor("ai.x.grok.model.LocalContentUri", this)
      .also { it.addElement("uriString", false) }

   override fun serialize(encoder: Encoder, value: LocalContentUri) {
      // A value built from "a/b" is written as the string "a/b", not wrapped in an object.
      encoder.encodeInline(descriptor).encodeString(value.uriString)
   }

   override fun deserialize(decoder: Decoder): LocalContentUri {
      // Any decoded string is accepted as is, including an empty one.
      val str = decoder.decodeInline(descriptor).decodeString()
      return LocalContentUri(str)
   }

   /**
    * Lists String's serializer for the single uriString element.
    */
   override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())
}
