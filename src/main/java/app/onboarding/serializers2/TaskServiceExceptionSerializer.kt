/*
 * Reads and writes TaskServiceException as a two-field structure: errorCode, which is required,
 * and message_, which is optional and nullable. The descriptor built once in init fixes the
 * element names and indices that deserialize and serialize both rely on. The errorCode serializer
 * comes from the class's own child serializer table. Decoding records which fields arrived in a
 * bit mask that is handed to the constructor along with the values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.onboarding.serializers2

import com.x.thrift.onboarding.task.service.thriftjava.TaskServiceErrorCode
import com.x.thrift.onboarding.task.service.thriftjava.TaskServiceException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TaskServiceExceptionSerializer
   : GeneratedSerializer<TaskServiceException> {
  override val descriptor: SerialDescriptor

  init {
    val serialDescriptor = PluginGeneratedSerialDescriptor(
       "com.x.thrift.onboarding.task.service.thriftjava.TaskServiceException", this,
       2
    )
    // The second argument marks optionality: errorCode at index 0 is required, and message_ at
    // index 1 may be absent.
    serialDescriptor.addElement("errorCode", false)
    serialDescriptor.addElement("message_", true)
    descriptor = serialDescriptor
  }

  // The index order must match the descriptor; the errorCode entry is a lazy value from
  // TaskServiceException and is forced here.
  override fun childSerializers(): Array<KSerializer<*>> {
    val call = TaskServiceException.childSerializers
    return arrayOf<KSerializer<*>>(
       call[0].value as KSerializer<*>,
       String.serializer().nullable
    )
  }

  override fun deserialize(decoder: Decoder): TaskServiceException {
    val descriptor = this.descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    val call = TaskServiceException.childSerializers
    var i = 1
    // bit mask of the elements that were read
    var j = 0
    var errorCode: Any? = null
    var message: String? = null
    // Reads elements in whatever order the format delivers them until decodeElementIndex reports
    // -1, the end of the structure; any index other than 0 or 1 throws.
    while (i != 0) {
      val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
      if (decodeElementIndex != -1) {
        if (decodeElementIndex != 0) {
          if (decodeElementIndex != 1) {
            throw UnknownFieldException(decodeElementIndex)
          } else {
            // Bit 2 records message_. For example, input holding both fields ends with j = 3, and
            // input holding only errorCode ends with j = 1 and message null.
            j = j or 2
            message = compositeDecoder.decodeNullableSerializableElement(
               descriptor,
               1,
               String.serializer(),
               message
            )
          }
        } else {
          j = j or 1
          errorCode = compositeDecoder.decodeSerializableElement(
             descriptor,
             0,
             call[0].value as KSerializer<*>,
             errorCode
          )
        }
      } else {
        i = 0
      }
    }
    compositeDecoder.endStructure(descriptor)
    return TaskServiceException(j, errorCode as TaskServiceErrorCode?, message)
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, value: TaskServiceException) {
    val descriptor = this.descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    val call = TaskServiceException.childSerializers
    compositeEncoder.encodeSerializableElement(
       descriptor,
       0,
       call[0].value as KSerializer<Any?>,
       value.errorCode
    )
    val message = value.message_
    // message_ is written only when the format asks for defaults or the message is non-null, so a
    // null message is normally left out; errorCode above is written on every call.
    val `shouldEncodeElementDefault`: Boolean =
        compositeEncoder.shouldEncodeElementDefault(
       descriptor, 1) || message != null
    if (`shouldEncodeElementDefault`) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), message)
    }
    compositeEncoder.endStructure(descriptor)
  }
}
