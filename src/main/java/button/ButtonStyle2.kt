/*
 * Base class of the button sizes. The paddings, the icon size and the minimum-size modifier are
 * fixed at construction, while filling the width and the packed label font size are left to
 * subclasses.
 */
package button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The size of a design-system button (what the button takes): [contentPadding] around a label,
 * [iconOnlyPadding] around a lone icon, the icon's size in dp, and the minimum size as a
 * modifier. [resolveContentColor] (its name is the first commit's) reads the label's font size
 * from the theme's type scale, packed as [fontSize] packs it.
 */
abstract class ButtonStyle2(
    val contentPadding: PaddingValues,
    val iconOnlyPadding: PaddingValues,
    val iconSize: Int,
    val minSize: Modifier,
) {
    /** Whether the button takes the whole width it is given. */
    abstract val fillMaxWidth: Boolean

    /**
     * Takes the composer explicitly so that Java subclasses can read theme values; ButtonContent
     * unpacks the result with unpackFontSize.
     */
    abstract fun resolveContentColor(composer: Composer): Long
}
