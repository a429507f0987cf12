/*
 * Converts TaskConfig to and from any kotlinx.serialization format through a fixed four-element
 * descriptor. The descriptor's element order is the contract between the methods: deserialize
 * dispatches on those indices, serialize writes by the same indices, and childSerializers returns
 * one serializer per index, so reordering or inserting an element means changing all three
 * together. Decoding collects each element into a local, records it in a bit mask, and hands both
 * to the TaskConfig constructor. Encoding writes the list every time and the other three only when
 * they hold a value or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package onboarding.task.serializers

import com.x.thrift.onboarding.task.service.flows.thriftjava.TaskConfig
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
 * Serializer for [TaskConfig]; only "subtaskConfigs" is required.
 */
public object TaskConfigSerializer : GeneratedSerializer<TaskConfig> {
  /**
   * The second argument to addElement is the optional flag, and the indices assigned here (0 to 3)
   * are the ones every when branch and encode call below refers to.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.thriftjava.TaskConfig",
      this, 4).apply {
    addElement("name", true)
    addElement("subtaskConfigs", false)
    addElement("identifier", true)
    addElement("productId", true)
  }

  public override fun deserialize(decoder: Decoder): TaskConfig {
    val descriptor = this.descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    val passedSerializers = TaskConfig.childSerializers
    var name: String? = null
    var subtaskConfigs: List<*>? = null
    var identifier: String? = null
    var productId: String? = null
    // Bit i is set once element i is read, e.g. input holding only subtaskConfigs and productId
    // gives 0x2 or 0x8 = 0xA.
    var bitMask0: Int = 0

    var done = false
    while (!done) {
      // Formats may report indices in any order and leave absent ones out; the loop runs until
      // DECODE_DONE, and an index outside 0–3 throws UnknownFieldException.
      val index = compositeDecoder.decodeElementIndex(descriptor)
      when (index) {
        CompositeDecoder.DECODE_DONE -> {
          done = true
        }
        0 -> {
          // Read as a plain string, so unlike identifier and productId this element has no null
          // form in the input.
          name = compositeDecoder.decodeStringElement(descriptor, 0)
          bitMask0 = bitMask0 or 0x00000001
        }
        1 -> {
          // Passing the earlier subtaskConfigs lets a format merge a repeated key into the list
          // already read; the element serializer comes from TaskConfig.childSerializers at index
          // 1.
          subtaskConfigs = compositeDecoder.decodeSerializableElement(descriptor, 1,
              passedSerializers[1].value as KSerializer<Any?>, subtaskConfigs) as List<*>
          bitMask0 = bitMask0 or 0x00000002
        }
        2 -> {
          identifier = compositeDecoder.decodeNullableSerializableElement(descriptor, 2,
              String.serializer(), identifier)
          bitMask0 = bitMask0 or 0x00000004
        }
        3 -> {
          productId = compositeDecoder.decodeNullableSerializableElement(descriptor, 3,
              String.serializer(), productId)
          bitMask0 = bitMask0 or 0x00000008
        }
        else -> throw UnknownFieldException(index)
      }
    }

    // Must run after DECODE_DONE and before the object is built; note the constructor takes
    // bitMask0 between productId and subtaskConfigs rather than in descriptor order.
    compositeDecoder.endStructure(descriptor)
    // Deserialization constructor; bitMask0 marks the elements that were present.
    return TaskConfig(name, identifier, productId, bitMask0, subtaskConfigs)
  }

  public override fun serialize(encoder: Encoder, obj: TaskConfig) {
    val descriptor = this.descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    val passedSerializers = TaskConfig.childSerializers
    // name is skipped when it is empty and the encoder does not want defaults, so decoding that
    // output leaves bit 0x1 clear.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) ||
        obj.name != "") {
      compositeEncoder.encodeStringElement(descriptor, 0, obj.name)
    }
    // Written unconditionally, including when the list is empty.
    compositeEncoder.encodeSerializableElement(descriptor, 1,
        passedSerializers[1].value as KSerializer<Any?>, obj.subtaskConfigs)
    // identifier and productId are each left out when null unless the encoder requests defaults.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) ||
        obj.identifier != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 2,
          String.serializer(), obj.identifier)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) ||
        obj.productId != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 3,
          String.serializer(), obj.productId)
    }
    compositeEncoder.endStructure(descriptor)
  }

  /**
   * Order and nullability must mirror the descriptor: index 0 a non-null string, index 1 the
   * shared list serializer, indices 2 and 3 nullable strings.
   */
  public override fun childSerializers(): Array<KSerializer<*>> {
    val passedSerializers = TaskConfig.childSerializers
    return arrayOf(String.serializer(), passedSerializers[1].value,
        String.serializer().nullable, String.serializer().nullable)
  }
}
