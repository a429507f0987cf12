/*
 * Pairs a composable typography factory with two parallel scale tables, whose rows forWidth finds.
 * The two tables are looked up independently, so a size and its line height pair up only where
 * both tables have a row at the same breakpoint.
 */
package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

// The type scale of the Horizon typography: font sizes and line heights by smallest screen width.
// Each table is a list of rows sorted by breakpoint; a screen
// takes the last row whose breakpoint is at most its smallest width. The code names the rows but
// holds no values: the ones below are the app's phone scale.

/** Builds the typography for a theme mode (ThemeTypography; provided as the typography factory). */
interface ThemeFactory {
    /**
     * Composable, so an implementation can read composition locals. ThemeFactory.typography and
     * currentTypography call it with the provided or resolved mode.
     */
    @Composable
    fun create(themeVariant: LocalKey): HorizonTypography
}

/** The weight of the largest title: the first commit's defaultFontWeight (app/ui/theme/ThemeDefaults.kt). */
val FontWeight.Companion.displayWeight: FontWeight
    get() = FontWeight.defaultFontWeight()

/** Font sizes of the ten styles, title1 first. */
class FeatureGate(
    val breakpoint: Int,
    val toTypography: TextUnit,
    val peelMosaicLeft48: TextUnit,
    val peelMosaicRight32: TextUnit,
    val headingSize: TextUnit,
    val subheadingSize: TextUnit,
    val bodyLargeSize: TextUnit,
    val bodySize: TextUnit,
    val bodySmallSize: TextUnit,
    val captionSize: TextUnit,
    val footnoteSize: TextUnit,
) {
    companion object {
        /**
         * Sorted once when the companion loads, since forWidth's lastOrNull needs ascending
         * breakpoints; the only row is at 0.
         */
        private val rows = listOf(
            FeatureGate(0, 40.sp, 32.sp, 28.sp, 24.sp, 17.sp, 16.sp, 14.sp, 13.sp, 12.sp, 11.sp),
        ).sortedBy { it.breakpoint }

        /** The row for a smallest screen width in dp. */
        fun forWidth(widthDp: Int): FeatureGate = rows.lastOrNull { it.breakpoint <= widthDp } ?: rows.first()
    }
}

/** Line heights paired with [FeatureGate]'s sizes, style by style. */
class FeedbackSheetState(
    val breakpoint: Int,
    val pt72: TextUnit,
    val pt48: TextUnit,
    val pt32: TextUnit,
    val pt24: TextUnit,
    val pt20: TextUnit,
    val pt16: TextUnit,
    val pt14: TextUnit,
    val pt12: TextUnit,
    val pt10: TextUnit,
    val ptFootnote: TextUnit,
) {
    companion object {
        /**
         * With one row at 0, widthDp 360 gets that row, and a negative width falls back to
         * rows.first(), the same row. Body text there is 14 sp on a 20 sp line, and a title is 40
         * sp on a 48 sp line.
         */
        private val rows = listOf(
            FeedbackSheetState(0, 48.sp, 40.sp, 34.sp, 30.sp, 22.sp, 22.sp, 20.sp, 18.sp, 16.sp, 14.sp),
        ).sortedBy { it.breakpoint }

        /** The row for a smallest screen width in dp. */
        fun forWidth(widthDp: Int): FeedbackSheetState = rows.lastOrNull { it.breakpoint <= widthDp } ?: rows.first()
    }
}
