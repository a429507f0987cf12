/*
 * Converts TaskResponse to and from kotlinx.serialization formats via a four-element descriptor,
 * with the same indices driving deserialize, serialize and childSerializers. Decoding loops over
 * the indices the format reports, keeps each value in a local, sets one bit per element seen, and
 * passes the mask with the values to the TaskResponse constructor. Encoding always writes
 * subtasks, writes flowToken and status only when non-empty or when defaults are requested, and
 * writes error only when non-null or when defaults are requested.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package onboarding.task.serializers

import com.x.thrift.onboarding.task.service.flows.thriftjava.TaskResponse
import com.x.thrift.onboarding.task.service.flows.thriftjava.TaskResponseError
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [TaskResponse]; only "subtasks" is required.
 */
public object TaskResponseSerializer : GeneratedSerializer<TaskResponse> {
  /**
   * Indices 0–3 set here are the ones used below; only index 3 gets false for the optional flag.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.thriftjava.TaskResponse",
      this, 4).apply {
    addElement("flowToken", true)
    addElement("status", true)
    addElement("error", true)
    addElement("subtasks", false)
  }

  public override fun deserialize(decoder: Decoder): TaskResponse {
    val descriptor = this.descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    val passedSerializers = TaskResponse.childSerializers
    var flowToken: String? = null
    var status: String? = null
    var error: TaskResponseError? = null
    var subtasks: List<*>? = null
    // Bits 0x1, 0x2, 0x4 and 0x8 track indices 0–3; a response carrying only status and subtasks
    // gives 0x2 or 0x8 = 0xA.
    var bitMask0: Int = 0

    var done = false
    while (!done) {
      // An index beyond 3 throws UnknownFieldException.
      val index = compositeDecoder.decodeElementIndex(descriptor)
      when (index) {
        CompositeDecoder.DECODE_DONE -> {
          done = true
        }
        0 -> {
          // flowToken and status are read as plain strings, so unlike error they have no null form
          // in the input.
          flowToken = compositeDecoder.decodeStringElement(descriptor, 0)
          bitMask0 = bitMask0 or 0x00000001
        }
        1 -> {
          status = compositeDecoder.decodeStringElement(descriptor, 1)
          bitMask0 = bitMask0 or 0x00000002
        }
        2 -> {
          // error is read through TaskResponseError's own serializer with the nullable call, so an
          // explicit null still sets bit 0x4.
          error = compositeDecoder.decodeNullableSerializableElement(descriptor, 2,
              TaskResponseError.serializer(), error)
          bitMask0 = bitMask0 or 0x00000004
        }
        3 -> {
          // Passing the earlier list lets a format merge a repeated key into it; the serializer
          // comes from TaskResponse.childSerializers at index 3.
          subtasks = compositeDecoder.decodeSerializableElement(descriptor, 3,
              passedSerializers[3].value as KSerializer<Any?>, subtasks) as List<*>
          bitMask0 = bitMask0 or 0x00000008
        }
        else -> throw UnknownFieldException(index)
      }
    }

    // Finishes the structure before building; the constructor takes bitMask0 first, then the
    // values in descriptor order.
    compositeDecoder.endStructure(descriptor)
    // Deserialization constructor; bitMask0 marks the elements that were present.
    return TaskResponse(bitMask0, flowToken, status, error, subtasks)
  }

  public override fun serialize(encoder: Encoder, obj: TaskResponse) {
    val descriptor = this.descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    val passedSerializers = TaskResponse.childSerializers
    // An empty flowToken or status is left out unless defaults are requested, so decoding such
    // output leaves that element's bit clear.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || obj.flowToken != "") {
      compositeEncoder.encodeStringElement(descriptor, 0, obj.flowToken)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || obj.status != "") {
      compositeEncoder.encodeStringElement(descriptor, 1, obj.status)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || obj.error != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 2,
          TaskResponseError.serializer(), obj.error)
    }
    // subtasks has no condition: it is written even when the list is empty.
    compositeEncoder.encodeSerializableElement(descriptor, 3,
        passedSerializers[3].value as KSerializer<Any?>, obj.subtasks)
    compositeEncoder.endStructure(descriptor)
  }

  /**
   * Index order and nullability mirror the descriptor: two non-null strings, a nullable error,
   * then the shared list serializer.
   */
  public override fun childSerializers(): Array<KSerializer<*>> {
    val passedSerializers = TaskResponse.childSerializers
    return arrayOf(String.serializer(), String.serializer(), TaskResponseError.serializer().nullable,
        passedSerializers[3].value)
  }
}
