/*
 * Converts an ErrorItem to and from a six-element structured encoding with kotlinx.serialization.
 * The descriptor fixes the element order, and both serialize and deserialize address fields by
 * those indices 0 to 5, so the element list, the index numbers and the bit values in deserialize
 * must change together. serialize always writes message and parentResponseId and writes the other
 * four only when a descriptor check passes or the value is non-null, or for showIcon, false.
 * deserialize reads elements in whatever order the decoder reports them, sets one bit for each
 * element it sees, and passes that mask with the values to the ErrorItem constructor.
 */
package app.chat3

import app.navigation.LoginRedirectSource
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object ErrorItemSerializer : bg.C_2<ErrorItem> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "ai.x.grok.chat.GrokChatComponent.ErrorItem",
        generatedSerializer = this,
        elementsCount = 6
    ).apply {
        // The second argument marks an element optional; message and parentResponseId are the only
        // required ones, and they are the two that serialize writes on every call.
        addElement("title", true)
        addElement("message", false)
        addElement("showIcon", true)
        addElement("parentResponseId", false)
        addElement("action", true)
        addElement("loginRedirectSource", true)
    }

    override fun serialize(encoder: Encoder, value: ErrorItem) {
        val descriptor = descriptor
        val compositeOutput = encoder.beginStructure(descriptor)
        // Unless the check passes, a null title is left out of the output entirely.
        if (compositeOutput.r(descriptor) || value.title != null) {
            compositeOutput.k(descriptor, 0, bg.m0_2.a, value.title)
        }
        compositeOutput.E(descriptor, 1, value.message)
        // The condition is inverted here: showIcon is written when it is false, and a true value
        // is omitted unless the check passes.
        if (compositeOutput.r(descriptor) || !value.showIcon) {
            compositeOutput.t(descriptor, 2, value.showIcon)
        }
        compositeOutput.E(descriptor, 3, value.parentResponseId)
        // The action and login source elements use the serializers at slots 4 and 5 of
        // ErrorItem.childSerializers, the same slots that deserialize and childSerializers use.
        if (compositeOutput.r(descriptor) || value.action != null) {
            compositeOutput.k(
                descriptor,
                4,
                ErrorItem.childSerializers[4].value,
                value.action
            )
        }
        if (compositeOutput.r(descriptor) || value.loginRedirectSource != null) {
            compositeOutput.k(
                descriptor,
                5,
                ErrorItem.childSerializers[5].value,
                value.loginRedirectSource
            )
        }
        // The structure is closed only after all six elements have been considered, in index
        // order.
        compositeOutput.a(descriptor)
    }

    override fun deserialize(decoder: Decoder): ErrorItem {
        // One bit per field read from the input.
        var bitsField: Int
        var title: String?
        var message: String?
        var showIcon: Boolean
        var parentResponseId: String?
        var action: ErrorAction?
        var loginRedirectSource: LoginRedirectSource?
        decoder.beginStructure(descriptor).run {
            // Every local starts as null, false or 0, so a field missing from the input keeps its
            // placeholder, and only the mask shows whether it was really read.
            var reading = true
            title = null
            message = null
            showIcon = false
            parentResponseId = null
            action = null
            loginRedirectSource = null
            bitsField = 0
            while (reading) {
                // Index -1 ends the loop, 0 to 5 match the descriptor, and any other index throws.
                // For example, input holding only message and parentResponseId ends with bitsField
                // 2 or 8 = 10.
                val index = s(descriptor)
                when (index) {
                    -1 -> {
                        reading = false
                    }

                    0 -> {
                        // The current title is passed back in, so a repeated element receives the
                        // earlier value.
                        title =
                            v(descriptor, 0, bg.m0_2.a, title) as String?
                        bitsField = bitsField or 1
                    }

                    1 -> {
                        message = q(descriptor, 1)
                        bitsField = bitsField or 2
                    }

                    2 -> {
                        showIcon = o(descriptor, 2)
                        bitsField = bitsField or 4
                    }

                    3 -> {
                        parentResponseId = q(descriptor, 3)
                        bitsField = bitsField or 8
                    }

                    4 -> {
                        action = v(
                            descriptor,
                            4,
                            ErrorItem.childSerializers[4].value,
                            action
                        ) as ErrorAction?
                        bitsField = bitsField or 16
                    }

                    5 -> {
                        loginRedirectSource = v(
                            descriptor,
                            5,
                            ErrorItem.childSerializers[5].value,
                            loginRedirectSource
                        ) as LoginRedirectSource?
                        bitsField = bitsField or 32
                    }

                    else -> throw Xf.h_2(index)
                }
            }
            // The structure is closed only after the decoder reports -1.
            a(descriptor)
        }
        // The mask goes in first, ahead of the six values in descriptor order.
        return ErrorItem(
            bitsField,
            title,
            message,
            showIcon,
            parentResponseId,
            action,
            loginRedirectSource
        )
    }

    /**
     * The order must match the descriptor indices; entries 4 and 5 reuse the same
     * ErrorItem.childSerializers slots as the encode and decode paths.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            G9.a_2.x(bg.m0_2.a),
            bg.m0_2.a,
            bg.h_2.a,
            bg.m0_2.a,
            G9.a_2.x(ErrorItem.childSerializers[4].value),
            G9.a_2.x(ErrorItem.childSerializers[5].value)
        )
}
