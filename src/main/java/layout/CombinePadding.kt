/*
 * Adds two paddings side by side for the current layout direction.
 */
package layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLayoutDirection

/** Both paddings, side by side added up. */
@Composable
fun combinePadding(first: PaddingValues, second: PaddingValues): PaddingValues {
    // Start and end depend on layout direction, so both paddings are resolved with the same one.
    val direction = LocalLayoutDirection.current
    // For example, a start of 8dp plus one of 16dp gives 24dp; top and bottom need no direction.
    return PaddingValues(
        start = first.calculateStartPadding(direction) + second.calculateStartPadding(direction),
        top = first.calculateTopPadding() + second.calculateTopPadding(),
        end = first.calculateEndPadding(direction) + second.calculateEndPadding(direction),
        bottom = first.calculateBottomPadding() + second.calculateBottomPadding(),
    )
}
