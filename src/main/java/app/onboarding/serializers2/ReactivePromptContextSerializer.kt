/*
 * Reads and writes ReactivePromptContext as a two-element structure in which contentContext is
 * required and reactiveDisplayLocation is optional and nullable. deserialize accepts the elements
 * in whatever order the decoder reports them, setting bit 1 for contentContext and bit 2 for the
 * location, and then hands the mask and both values to the class's constructor. serialize writes
 * contentContext on every call but writes the location only when it is non-null or the format asks
 * for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.onboarding.serializers2

import kotlinx.serialization.builtins.nullable
import com.x.thrift.onboarding.task.service.thriftjava.ContentContext
import com.x.thrift.onboarding.task.service.thriftjava.ReactiveDisplayLocation
import com.x.thrift.onboarding.task.service.thriftjava.ReactivePromptContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ReactivePromptContextSerializer :
    GeneratedSerializer<ReactivePromptContext> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.thriftjava.ReactivePromptContext", this, 2).apply {
            addElement("contentContext", false)
            // true marks the element optional, so serialize may leave it out and input without it
            // still decodes.
            addElement("reactiveDisplayLocation", true)
        }

    /**
     * Index 1 is wrapped in nullable so that the child serializer accepts null, matching the
     * nullable decode and encode calls below.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = ReactivePromptContext.childSerializers
        return arrayOf(
            childSerializers[0].value,
            childSerializers[1].value.nullable
        )
    }

    override fun deserialize(decoder: Decoder): ReactivePromptContext {
        val serialDesc = descriptor
        val fmt = decoder.beginStructure(serialDesc)
        val childSerializers = ReactivePromptContext.childSerializers
        var contentContext: ContentContext? = null
        var flag = true
        var i = 0
        var location: ReactiveDisplayLocation? = null
        while (flag) {
            when (val index: Int = fmt.decodeElementIndex(serialDesc)) {
                -1 -> flag = false
                0 -> {
                    contentContext = fmt.decodeSerializableElement(serialDesc, 0, childSerializers[0].value, contentContext) as ContentContext?
                    i = i or 1
                }
                1 -> {
                    // With the nullable decode, an explicit null in the input sets the location to
                    // null and still sets bit 2.
                    location = fmt.decodeNullableSerializableElement(serialDesc, 1, childSerializers[1].value, location) as ReactiveDisplayLocation?
                    i = i or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        fmt.endStructure(serialDesc)
        // For example, input with only contentContext gives mask 1 and a null location, while
        // input with both elements gives mask 3.
        return ReactivePromptContext(i, contentContext, location)
    }

    override fun serialize(encoder: Encoder, value: ReactivePromptContext) {
        val serialDesc = descriptor
        val d = encoder.beginStructure(serialDesc)
        val childSerializers = ReactivePromptContext.childSerializers
        val output = d
        output.encodeSerializableElement(serialDesc, 0, childSerializers[0].value, value.contentContext)
        // A null location is left out unless shouldEncodeElementDefault returns true for index 1,
        // so by default the output then holds only contentContext.
        if (d.shouldEncodeElementDefault(serialDesc, 1) || value.reactiveDisplayLocation != null) {
            d.encodeNullableSerializableElement(serialDesc, 1, childSerializers[1].value, value.reactiveDisplayLocation)
        }
        d.endStructure(serialDesc)
    }
}
