/*
 * Reads and writes PromptUserFacepile through kotlinx.serialization using a six-element
 * descriptor, in which userIds and featuredUserIds are required and the other four elements are
 * optional. Elements 0, 1, 3 and 5 take their serializers from the lazily held
 * PromptUserFacepile.childSerializers array, while this object supplies ButtonAction and Boolean
 * itself. deserialize collects elements in whatever order the decoder reports them and records
 * each one seen in a bit mask, which it hands to the class constructor. serialize always writes
 * the two id lists, and writes each optional element only when it is non-null or the format asks
 * for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.ButtonAction
import com.x.thrift.onboarding.injections.thriftjava.FacepileActionType
import com.x.thrift.onboarding.injections.thriftjava.PromptUserFacepile
import com.x.thrift.onboarding.injections.thriftjava.UserFacepileDisplayType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PromptUserFacepileSerializer : GeneratedSerializer<PromptUserFacepile> {
    /**
     * The second argument marks an element as optional. The first two elements pass false, so they
     * have no default and must be present.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.PromptUserFacepile", this, 6).apply {
        addElement("userIds", false)
        addElement("featuredUserIds", false)
        addElement("action", true)
        addElement("actionType", true)
        addElement("displaysFeaturingText", true)
        addElement("displayType", true)
    }

    /**
     * Position i in this array must serve descriptor element i. Nullable wrappers are applied only
     * to the four optional elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = PromptUserFacepile.childSerializers
        return arrayOf<KSerializer<*>>(
            serializers[0].value as KSerializer<*>,
            serializers[1].value as KSerializer<*>,
            ButtonActionSerializer.nullable,
            (serializers[3].value as KSerializer<Any>).nullable,
            Boolean.serializer().nullable,
            (serializers[5].value as KSerializer<Any>).nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PromptUserFacepile {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        val serializers = PromptUserFacepile.childSerializers
        var userIds: List<Long>? = null
        var featuredUserIds: List<Long>? = null
        var action: ButtonAction? = null
        var actionType: FacepileActionType? = null
        var displaysFeaturingText: Boolean? = null
        var displayType: UserFacepileDisplayType? = null
        // Bit i is set when element i is decoded. For example, input holding only userIds and
        // displayType gives 0x1 | 0x20 = 0x21.
        var bitMask = 0
        var running = true
        while (running) {
            // A return of -1 means the structure has no more elements. Any index above 5 throws
            // UnknownFieldException.
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> running = false
                0 -> {
                    // The current value is passed in as the previous value for the library's
                    // update path. A repeated element therefore goes through the serializer again
                    // instead of being skipped.
                    userIds = input.decodeSerializableElement(descriptor, 0, serializers[0].value as KSerializer<Any?>, userIds) as List<Long>?
                    bitMask = bitMask or 0x1
                }
                1 -> {
                    featuredUserIds = input.decodeSerializableElement(descriptor, 1, serializers[1].value as KSerializer<Any?>, featuredUserIds) as List<Long>?
                    bitMask = bitMask or 0x2
                }
                2 -> {
                    action = input.decodeNullableSerializableElement(descriptor, 2, ButtonActionSerializer, action) as ButtonAction?
                    bitMask = bitMask or 0x4
                }
                3 -> {
                    actionType = input.decodeNullableSerializableElement(descriptor, 3, serializers[3].value as KSerializer<Any?>, actionType) as FacepileActionType?
                    bitMask = bitMask or 0x8
                }
                4 -> {
                    displaysFeaturingText = input.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), displaysFeaturingText) as Boolean?
                    bitMask = bitMask or 0x10
                }
                5 -> {
                    displayType = input.decodeNullableSerializableElement(descriptor, 5, serializers[5].value as KSerializer<Any?>, displayType) as UserFacepileDisplayType?
                    bitMask = bitMask or 0x20
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Fields that never appeared are still null here. Only the bit mask tells the constructor
        // which of them were actually present.
        return PromptUserFacepile(bitMask, userIds, featuredUserIds, action, actionType, displaysFeaturingText, displayType)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: PromptUserFacepile) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        val serializers = PromptUserFacepile.childSerializers
        // Required elements are written unconditionally, even when an optional element after them
        // is omitted.
        output.encodeSerializableElement(descriptor, 0, serializers[0].value as KSerializer<Any?>, value.userIds)
        output.encodeSerializableElement(descriptor, 1, serializers[1].value as KSerializer<Any?>, value.featuredUserIds)
        // When action is null and the format does not encode defaults, element 2 is left out
        // entirely. Indices 3 to 5 follow the same rule.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.action != null) {
            output.encodeNullableSerializableElement(descriptor, 2, ButtonActionSerializer, value.action)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.actionType != null) {
            output.encodeNullableSerializableElement(descriptor, 3, serializers[3].value as KSerializer<Any?>, value.actionType)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.displaysFeaturingText != null) {
            output.encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), value.displaysFeaturingText)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.displayType != null) {
            output.encodeNullableSerializableElement(descriptor, 5, serializers[5].value as KSerializer<Any?>, value.displayType)
        }
        output.endStructure(descriptor)
    }
}
