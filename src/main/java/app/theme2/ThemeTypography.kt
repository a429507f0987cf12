/*
 * Builds a typography scale for the current smallest screen width and caches one result per width.
 * Sizes and line heights come from two width-keyed lookups, and all ten styles share one font
 * family and content-based text direction. The first style uses a display weight and slight
 * negative tracking, the next three are semibold and the rest normal.
 */
package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.ui.theme.FeatureGate
import app.ui.theme.FeedbackSheetState
import app.ui.theme.HorizonTypography
import app.ui.theme.LocalKey
import app.ui.theme.ThemeFactory
import app.ui.theme.displayWeight

/**
 * The cache lives as long as this singleton and nothing removes entries, so each distinct width
 * seen stays stored.
 */
object ThemeTypography : ThemeFactory {
    // One typography per smallest screen width, built on first use.
    private val typographyCache = HashMap<Int, HorizonTypography>()

    @Composable
    override fun create(themeVariant: LocalKey): HorizonTypography {
        // The smallest width is the same in portrait and landscape, so rotating the device reuses
        // one cache entry. Reading LocalConfiguration makes this recompose on configuration
        // changes.
        val widthDp = LocalConfiguration.current.smallestScreenWidthDp;
        var value = typographyCache.get(Integer.valueOf(widthDp));
        // On a miss all ten styles are built once and stored, and later calls with the same width
        // get that same instance.
        if (value == null) {
            // Both lookups take the same width, so each style's size and line height match one
            // screen width.
            val fontSizes = FeatureGate.forWidth(widthDp);
            val lineHeights = FeedbackSheetState.forWidth(widthDp);
            val fontFamily = DefaultFontFamilies.primary;
            // Arguments are positional: the family first, then styles by descending line height
            // from pt72 down to the footnote height.
            value = HorizonTypography(
                fontFamily,
                TextStyle(fontSize = fontSizes.toTypography, fontWeight = FontWeight.displayWeight, fontFamily = fontFamily, letterSpacing = (-0.004).em, textDirection = TextDirection.Content, lineHeight = lineHeights.pt72),
                TextStyle(fontSize = fontSizes.peelMosaicLeft48, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, letterSpacing = 0.sp, textDirection = TextDirection.Content, lineHeight = lineHeights.pt48),
                TextStyle(fontSize = fontSizes.peelMosaicRight32, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, letterSpacing = 0.sp, textDirection = TextDirection.Content, lineHeight = lineHeights.pt32),
                TextStyle(fontSize = fontSizes.headingSize, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, letterSpacing = 0.sp, textDirection = TextDirection.Content, lineHeight = lineHeights.pt24),
                TextStyle(fontSize = fontSizes.subheadingSize, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = 0.02.em, textDirection = TextDirection.Content, lineHeight = lineHeights.pt20),
                TextStyle(fontSize = fontSizes.bodyLargeSize, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = 0.02.em, textDirection = TextDirection.Content, lineHeight = lineHeights.pt16),
                TextStyle(fontSize = fontSizes.bodySize, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = 0.7.sp, textDirection = TextDirection.Content, lineHeight = lineHeights.pt14),
                TextStyle(fontSize = fontSizes.bodySmallSize, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = 0.04.em, textDirection = TextDirection.Content, lineHeight = lineHeights.pt12),
                TextStyle(fontSize = fontSizes.captionSize, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = 0.04.em, textDirection = TextDirection.Content, lineHeight = lineHeights.pt10),
                TextStyle(fontSize = fontSizes.footnoteSize, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = 0.sp, textDirection = TextDirection.Content, lineHeight = lineHeights.ptFootnote),
            );
            typographyCache.put(Integer.valueOf(widthDp), value);
        }
        return value;
    }
}
