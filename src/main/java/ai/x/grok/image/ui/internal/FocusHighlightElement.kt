/*
 * Compose modifier element that creates and reconfigures a FocusZoomNode, mapping its own
 * parameters onto the node's properties: shrinkTo and expandTo become minScale and maxScale,
 * focusSafetyInset becomes padding, and onTranslationChanged becomes onZoomChanged. Compose calls
 * create for a new node. When a recomposed element is unequal to the previous one, Compose calls
 * update on the existing node instead, so equals and hashCode decide when update runs.
 */
package ai.x.grok.image.ui.internal

import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.ModifierNodeElement as NodeElement
import app.otp.ui.FocusZoomNode
import app.otp.ui.LayoutInfo

private class FocusHighlightElement(
    private val shrinkTo: Float,
    private val expandTo: Float,
    private val isFocused: MutableState<Boolean>,
    private val focusSafetyInset: Float,
    private val layoutInfo: MutableState<LayoutInfo?>,
    private val onTranslationChanged: (Float, Float) -> Unit,
) : NodeElement<FocusZoomNode>() {
    override fun create(): FocusZoomNode = FocusZoomNode(
        minScale = shrinkTo,
        maxScale = expandTo,
        isFocused = isFocused,
        padding = focusSafetyInset,
        layoutInfo = layoutInfo,
        onZoomChanged = onTranslationChanged,
    )

    /**
     * Reassigns every property so a reused node matches this element. Keep it in step with create
     * and with equals.
     */
    override fun update(node: FocusZoomNode) {
        node.minScale = shrinkTo
        node.maxScale = expandTo
        node.isFocused = isFocused
        node.padding = focusSafetyInset
        node.layoutInfo = layoutInfo
        node.onZoomChanged = onTranslationChanged
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FocusHighlightElement) return false

        // Floats are compared with compareTo, so NaN equals NaN and 0.0 differs from -0.0, which
        // matches how Float.hashCode treats those values.
        if (shrinkTo.compareTo(other.shrinkTo) != 0) return false
        if (expandTo.compareTo(other.expandTo) != 0) return false
        if (isFocused != other.isFocused) return false
        if (focusSafetyInset.compareTo(other.focusSafetyInset) != 0) return false
        if (layoutInfo != other.layoutInfo) return false
        // Kotlin lambdas do not override equals, so a lambda created anew on each recomposition
        // makes the elements unequal and triggers update.
        if (onTranslationChanged != other.onTranslationChanged) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same six fields that equals checks, in the same order and with multiplier
        // 31, so equal elements hash alike.
        var result = shrinkTo.hashCode()
        result = 31 * result + expandTo.hashCode()
        result = 31 * result + isFocused.hashCode()
        result = 31 * result + focusSafetyInset.hashCode()
        result = 31 * result + layoutInfo.hashCode()
        result = 31 * result + (onTranslationChanged?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FocusHighlightElement(" +
            "shrinkTo=$shrinkTo, " +
            "expandTo=$expandTo, " +
            "isFocused=$isFocused, " +
            "focusSafetyInset=$focusSafetyInset, " +
            "layoutInfo=$layoutInfo, " +
            "onTranslationChanged=$onTranslationChanged" +
            ")"
    }
}
