/*
 * Holds three rounded-corner shapes, 8, 12 and 16 dp by default, and a static composition local
 * that falls back to those defaults outside any provider.
 */
package app.ui.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

/** The corner shapes of the Horizon theme, from chips and fields to sheets and dialogs. */
data class HorizonShapes(
    val small: CornerBasedShape = RoundedCornerShape(8.dp),
    val medium: CornerBasedShape = RoundedCornerShape(12.dp),
    val large: CornerBasedShape = RoundedCornerShape(16.dp),
) {
    /**
     * A static local: providing a new value recomposes the whole provided subtree rather than
     * tracking each reader.
     */
    companion object {
        @JvmField
        val local: ProvidableCompositionLocal<HorizonShapes> = staticCompositionLocalOf { HorizonShapes() }
    }
}
