/*
 * Adapts the design-system button API: a default style, a compact size, and d. d forwards its
 * arguments to button.Button in that function's own order, with style before size. It replaces a
 * null shape with CircleShape and passes the negation of loading after the text decoration.
 */
package app.ui.button

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextDecoration
import button.PrimaryFilledStyle
import button.SmallButtonSize
import conversation.ConversationRowData

/** The design-system button's default style (the primary filled one). */
fun ButtonStyle(): buttons.ButtonStyle = PrimaryFilledStyle.INSTANCE

/** The design-system button's sizes by name. */
object ButtonSize {
    /**
     * This is a getter, so each read builds a new SmallButtonSize rather than sharing one.
     */
    val Compact: button.ButtonSize get() = SmallButtonSize()
}

/** The design-system button as the upsell header calls it (the shrinker's `M1_2.d`). */
object DesignButtons {
    /** A labelled button of [style] and [size]; while [loading] it can't be clicked. */
    @Composable
    fun d(
        modifier: Modifier,
        text: String,
        size: button.ButtonSize,
        style: buttons.ButtonStyle,
        icon: ConversationRowData?,
        contentDescription: String?,
        shape: Shape?,
        textDecoration: TextDecoration?,
        loading: Boolean,
        onClick: () -> Unit,
    ) = button.Button(modifier, text, style, size, shape ?: CircleShape, icon, contentDescription, textDecoration, !loading, onClick)
}
