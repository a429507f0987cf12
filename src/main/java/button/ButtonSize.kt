/*
 * Adapter for size classes: subclasses implement resolveColor, and resolveContentColor forwards to
 * it, so both return the same packed value.
 */
package button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The small to extra-large button sizes: a [ButtonStyle2] whose font-size reader is named [resolveColor]. */
abstract class ButtonSize(
    contentPadding: PaddingValues,
    iconOnlyPadding: PaddingValues,
    iconSize: Int,
    minSize: Modifier,
) : ButtonStyle2(contentPadding, iconOnlyPadding, iconSize, minSize) {
    abstract fun resolveColor(composer: Composer): Long

    override fun resolveContentColor(composer: Composer): Long = resolveColor(composer)
}
