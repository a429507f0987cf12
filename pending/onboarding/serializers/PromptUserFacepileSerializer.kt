package onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.ButtonAction
import com.x.thrift.onboarding.injections.thriftjava.FacepileActionType
import com.x.thrift.onboarding.injections.thriftjava.PromptUserFacepile
import com.x.thrift.onboarding.injections.thriftjava.UserFacepileDisplayType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * userIds and featuredUserIds are marked non-optional (false) and are always written. The other
 * four fields are optional.
 */
object PromptUserFacepileSerializer : bg.C_2<PromptUserFacepile> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.PromptUserFacepile", this, 6).apply {
        k("userIds", false)
        k("featuredUserIds", false)
        k("action", true)
        k("actionType", true)
        k("displaysFeaturingText", true)
        k("displayType", true)
    }

    /**
     * Slot order must match the descriptor indices 0 to 5. Slots 2 and 4 use
     * ButtonActionSerializer and bg.h_2.a. The rest come from PromptUserFacepile.childSerializers
     * at the same index.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = PromptUserFacepile.childSerializers
        return arrayOf<KSerializer<*>>(
            serializers[0].value as KSerializer<*>,
            serializers[1].value as KSerializer<*>,
            G9.a_2.x(ButtonActionSerializer),
            G9.a_2.x(serializers[3].value as KSerializer<*>),
            G9.a_2.x(bg.h_2.a),
            G9.a_2.x(serializers[5].value as KSerializer<*>)
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PromptUserFacepile {
        val descriptor = this.descriptor
        val input = decoder.c(descriptor)
        val serializers = PromptUserFacepile.childSerializers
        var userIds: List<Long>? = null
        var featuredUserIds: List<Long>? = null
        var action: ButtonAction? = null
        var actionType: FacepileActionType? = null
        var displaysFeaturingText: Boolean? = null
        var displayType: UserFacepileDisplayType? = null
        // One bit per index, 1 shl index: 0x1 through 0x20. For example, reading userIds,
        // featuredUserIds and displayType gives 0x23. The constructor receives this mask, so each
        // bit must stay tied to its index.
        var bitMask = 0
        var running = true
        while (running) {
            val index = input.s(descriptor)
            when (index) {
                -1 -> running = false
                0 -> {
                    // Both list fields are read with input.z, while the optional fields use
                    // input.v.
                    userIds = input.z(descriptor, 0, serializers[0].value as KSerializer<Any?>, userIds) as List<Long>?
                    bitMask = bitMask or 0x1
                }
                1 -> {
                    featuredUserIds = input.z(descriptor, 1, serializers[1].value as KSerializer<Any?>, featuredUserIds) as List<Long>?
                    bitMask = bitMask or 0x2
                }
                2 -> {
                    action = input.v(descriptor, 2, ButtonActionSerializer, action) as ButtonAction?
                    bitMask = bitMask or 0x4
                }
                3 -> {
                    actionType = input.v(descriptor, 3, serializers[3].value as KSerializer<Any?>, actionType) as FacepileActionType?
                    bitMask = bitMask or 0x8
                }
                4 -> {
                    displaysFeaturingText = input.v(descriptor, 4, bg.h_2.a, displaysFeaturingText) as Boolean?
                    bitMask = bitMask or 0x10
                }
                5 -> {
                    displayType = input.v(descriptor, 5, serializers[5].value as KSerializer<Any?>, displayType) as UserFacepileDisplayType?
                    bitMask = bitMask or 0x20
                }
                else -> throw Xf.h_2(index)
            }
        }
        input.a(descriptor)
        // A list absent from the input reaches the constructor as null, with its bit clear.
        return PromptUserFacepile(bitMask, userIds, featuredUserIds, action, actionType, displaysFeaturingText, displayType)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: PromptUserFacepile) {
        val descriptor = this.descriptor
        // The whole encoder output is cast to dg.F_2. Any other type throws ClassCastException
        // before any field is written.
        val output = encoder.c(descriptor) as dg.F_2
        val serializers = PromptUserFacepile.childSerializers
        // Both lists are written on every call, with no null or default check.
        output.C(descriptor, 0, serializers[0].value as KSerializer<Any?>, value.userIds)
        output.C(descriptor, 1, serializers[1].value as KSerializer<Any?>, value.featuredUserIds)
        // Each optional field is written only when it is non-null or when output.r(descriptor) is
        // true.
        if (output.r(descriptor) || value.action != null) {
            output.k(descriptor, 2, ButtonActionSerializer, value.action)
        }
        if (output.r(descriptor) || value.actionType != null) {
            output.k(descriptor, 3, serializers[3].value as KSerializer<Any?>, value.actionType)
        }
        if (output.r(descriptor) || value.displaysFeaturingText != null) {
            output.k(descriptor, 4, bg.h_2.a, value.displaysFeaturingText)
        }
        if (output.r(descriptor) || value.displayType != null) {
            output.k(descriptor, 5, serializers[5].value as KSerializer<Any?>, value.displayType)
        }
        output.a(descriptor)
    }
}
