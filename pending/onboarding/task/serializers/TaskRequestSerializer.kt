/*
 * Converts TaskRequest to and from kotlinx.serialization formats using a six-element descriptor
 * whose indices tie deserialize, serialize and childSerializers together. Decoding reads elements
 * in whatever order the format yields them, stores each in a local, and sets one bit per element
 * read; the mask and the locals then go to the TaskRequest constructor. Encoding always writes
 * subtaskInputs and writes each other element only when it is non-null or the format asks for
 * defaults. The list at index 2 and the map at index 5 take their serializers from
 * TaskRequest.childSerializers, while inputFlowData uses InputFlowDataSerializer directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package onboarding.task.serializers

import com.x.thrift.onboarding.task.service.flows.thriftjava.InputFlowData
import com.x.thrift.onboarding.task.service.flows.thriftjava.TaskRequest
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
 * Serializer for [TaskRequest]; only "subtaskInputs" is required.
 */
public object TaskRequestSerializer : GeneratedSerializer<TaskRequest> {
  /**
   * Indices 0 to 5 assigned here are the numbers used by every branch and encode call below; index
   * 2 is the only element whose optional flag is false.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.thriftjava.TaskRequest",
      this, 6).apply {
    addElement("flowName", true)
    addElement("flowToken", true)
    addElement("subtaskInputs", false)
    addElement("inputFlowData", true)
    addElement("simCountryCode", true)
    addElement("subtaskVersions", true)
  }

  public override fun deserialize(decoder: Decoder): TaskRequest {
    val descriptor = this.descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    val passedSerializers = TaskRequest.childSerializers
    var flowName: String? = null
    var flowToken: String? = null
    var subtaskInputs: List<*>? = null
    var inputFlowData: InputFlowData? = null
    var simCountryCode: String? = null
    var subtaskVersions: Map<*, *>? = null
    // One bit per index, 0x1 for index 0 through 0x20 for index 5; e.g. a request carrying
    // flowToken and subtaskInputs yields 0x2 or 0x4 = 0x6.
    var bitMask0: Int = 0

    var done = false
    while (!done) {
      // An index outside 0–5 throws UnknownFieldException rather than being skipped.
      val index = compositeDecoder.decodeElementIndex(descriptor)
      when (index) {
        CompositeDecoder.DECODE_DONE -> {
          done = true
        }
        0 -> {
          // Every element except subtaskInputs is read through the nullable call, so an explicit
          // null in the input is accepted and still sets its bit.
          flowName = compositeDecoder.decodeNullableSerializableElement(descriptor, 0,
              String.serializer(), flowName)
          bitMask0 = bitMask0 or 0x00000001
        }
        1 -> {
          flowToken = compositeDecoder.decodeNullableSerializableElement(descriptor, 1,
              String.serializer(), flowToken)
          bitMask0 = bitMask0 or 0x00000002
        }
        2 -> {
          // The earlier list is passed back so a format may merge a repeated key into it; the cast
          // to List<*> expects the child serializer at index 2 to produce a list.
          subtaskInputs = compositeDecoder.decodeSerializableElement(descriptor, 2,
              passedSerializers[2].value as KSerializer<Any?>, subtaskInputs) as List<*>
          bitMask0 = bitMask0 or 0x00000004
        }
        3 -> {
          // Uses InputFlowDataSerializer itself, not an entry of TaskRequest.childSerializers.
          inputFlowData = compositeDecoder.decodeNullableSerializableElement(descriptor, 3,
              InputFlowDataSerializer, inputFlowData)
          bitMask0 = bitMask0 or 0x00000008
        }
        4 -> {
          simCountryCode = compositeDecoder.decodeNullableSerializableElement(descriptor, 4,
              String.serializer(), simCountryCode)
          bitMask0 = bitMask0 or 0x00000010
        }
        5 -> {
          // The child serializer is cast to a non-null KSerializer<Any> because the nullable
          // decode call deals with null before delegating; the result is cast back to a map.
          subtaskVersions = compositeDecoder.decodeNullableSerializableElement(descriptor, 5,
              passedSerializers[5].value as KSerializer<Any>, subtaskVersions) as Map<*, *>?
          bitMask0 = bitMask0 or 0x00000020
        }
        else -> throw UnknownFieldException(index)
      }
    }

    // Closes the structure before construction; the constructor takes bitMask0 first, then the six
    // values in descriptor order.
    compositeDecoder.endStructure(descriptor)
    // Deserialization constructor; bitMask0 marks the elements that were present.
    return TaskRequest(bitMask0, flowName, flowToken, subtaskInputs, inputFlowData, simCountryCode,
        subtaskVersions)
  }

  public override fun serialize(encoder: Encoder, obj: TaskRequest) {
    val descriptor = this.descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    val passedSerializers = TaskRequest.childSerializers
    // flowName, flowToken, inputFlowData, simCountryCode and subtaskVersions are each skipped when
    // null unless the encoder requests defaults.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) ||
        obj.flowName != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 0,
          String.serializer(), obj.flowName)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) ||
        obj.flowToken != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 1,
          String.serializer(), obj.flowToken)
    }
    // Written every time, with no null or default check.
    compositeEncoder.encodeSerializableElement(descriptor, 2,
        passedSerializers[2].value as KSerializer<Any?>, obj.subtaskInputs)
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) ||
        obj.inputFlowData != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 3,
          InputFlowDataSerializer, obj.inputFlowData)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) ||
        obj.simCountryCode != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 4,
          String.serializer(), obj.simCountryCode)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) ||
        obj.subtaskVersions != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 5,
          passedSerializers[5].value as KSerializer<Any>, obj.subtaskVersions)
    }
    compositeEncoder.endStructure(descriptor)
  }

  /**
   * Must line up index for index with the descriptor; index 5 wraps the shared map serializer in
   * nullable to match the nullable decode at that index.
   */
  public override fun childSerializers(): Array<KSerializer<*>> {
    val passedSerializers = TaskRequest.childSerializers
    return arrayOf(String.serializer().nullable, String.serializer().nullable,
        passedSerializers[2].value, InputFlowDataSerializer.nullable,
        String.serializer().nullable, (passedSerializers[5].value as KSerializer<Any>).nullable)
  }
}
