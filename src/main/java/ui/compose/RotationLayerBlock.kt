package ui.compose

import androidx.compose.ui.graphics.GraphicsLayerScope

class RotationLayerBlock(val rotationDegrees: Float, val isRtl: Boolean, val isUser: Boolean) : (GraphicsLayerScope) -> Unit {
    // The rotation is negated when exactly one of isRtl and isUser holds.
    override fun invoke(provider: GraphicsLayerScope) {
        // With rotationDegrees 15, RTL non-user and LTR user both give -15, and the other two
        // cases give 15.
        provider.apply { rotationZ = if (isRtl) {
            if (!isUser) -rotationDegrees else rotationDegrees
        } else {
            if (isUser) -rotationDegrees else rotationDegrees
        } }
    }
}
