/*
 * Reads and writes ProductRegistryProductConfigInfoResponse as a structure with one required
 * element, productConfigInfoMap, using the map serializer held in the class's childSerializers.
 * deserialize loops over the element indices reported by the decoder, records the elements it saw
 * as bits in a mask, and passes the mask and the value to the class's constructor. serialize
 * writes that one element on every call. Both methods must keep their element calls between
 * beginStructure and endStructure on the same descriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.onboarding.serializers2

import com.x.thrift.onboarding.task.service.thriftjava.ProductRegistryProductConfigInfoResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ProductRegistryProductConfigInfoResponseSerializer :
    GeneratedSerializer<ProductRegistryProductConfigInfoResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.thriftjava.ProductRegistryProductConfigInfoResponse", this, 1).apply {
            // false marks the element as required rather than optional in the descriptor.
            addElement("productConfigInfoMap", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ProductRegistryProductConfigInfoResponse.childSerializers[0].value)
    }

    override fun deserialize(decoder: Decoder): ProductRegistryProductConfigInfoResponse {
        val serialDesc = descriptor
        val fmt = decoder.beginStructure(serialDesc)
        val childSerializers = ProductRegistryProductConfigInfoResponse.childSerializers
        var map: Map<*, *>? = null
        var flag = true
        var i = 0
        while (flag) {
            // decodeElementIndex returns -1 when no elements remain, which ends the loop; any
            // index other than 0 is rejected as an unknown field.
            when (val index: Int = fmt.decodeElementIndex(serialDesc)) {
                -1 -> flag = false
                0 -> {
                    // The earlier value is passed in so that a format can merge a repeated element
                    // into what it already decoded.
                    map = fmt.decodeSerializableElement(serialDesc, 0, childSerializers[0].value, map) as Map<*, *>?
                    i = i or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        fmt.endStructure(serialDesc)
        // i is 1 if the element appeared and 0 if it did not; for example, an empty structure
        // gives mask 0 and a null map.
        return ProductRegistryProductConfigInfoResponse(i, map)
    }

    override fun serialize(encoder: Encoder, value: ProductRegistryProductConfigInfoResponse) {
        val serialDesc = descriptor
        val d = encoder.beginStructure(serialDesc)
        val childSerializers = ProductRegistryProductConfigInfoResponse.childSerializers
        d.encodeSerializableElement(serialDesc, 0, childSerializers[0].value, value.productConfigInfoMap)
        d.endStructure(serialDesc)
    }
}
