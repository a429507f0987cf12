/*
 * Builds the typography scale for the current device. Font sizes and line heights come from two
 * per-width lookups, and every style shares one font family. The finished set is cached per
 * smallest screen width. The composable resolve method reads the width from the configuration and
 * looks it up in the cache. Only on a miss does it assemble all ten text styles.
 */
package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import app.font.FontFamilyHolder
import app.media.TextStyle2
import com.google.android.gms.internal.measurement.M1_2

object TypographyProvider: ThemeFactory {
    // Typography is built once per smallest screen width and reused.
    private val typographyCache = HashMap<Int, HorizonTypography>()

    /**
     * Must be called from composition because it reads LocalConfiguration.current. A configuration
     * change that alters the width produces a different cache key on the next call.
     */
    @Composable
    override fun resolveTypography(
        themeVariant: CopyActionEvent
    ): HorizonTypography {
        // smallestScreenWidthDp is the smaller of width and height and does not change on
        // rotation, so portrait and landscape share one cache entry.
        val widthDp = LocalConfiguration.current.smallestScreenWidthDp

        // getOrPut runs the builder only when no entry exists for this width. Nothing here removes
        // entries, so one typography object per distinct width stays cached.
        return typographyCache.getOrPut(widthDp) {
            val baseFontFamily = ItemCopyEvent.fontFamily
            // Font sizes come from the RowState lookup and line heights from the
            // FeedbackSheetState lookup, both chosen for the same width.
            val baseTextStyles = RowState.forScreenWidth(widthDp)
            val scaledTextStyles = FeedbackSheetState.forScreenWidth(widthDp)

            // Every style uses textDirection 3 and the base font family. title1 takes its weight
            // from defaultFontWeight(), title2 to title4 use Emphasized, and headline1 through
            // subtext3 use Standard. Letter spacing is 0 for all styles except title1, which
            // passes -0.004 through a different member.
            HorizonTypography(
                fontFamily = baseFontFamily,
                title1 = TextStyle2(
                    fontSize = baseTextStyles.title1,
                    fontFamily = baseFontFamily,
                    fontWeight = FontFamilyHolder.defaultFontWeight(),
                    letterSpacing = M1_2.r(-0.004),
                    textDirection = 3,
                    lineHeight = scaledTextStyles.title1
                ),
                title2 = TextStyle2(
                    fontSize = baseTextStyles.title2,
                    fontFamily = baseFontFamily,
                    fontWeight = FontFamilyHolder.Emphasized,
                    letterSpacing = M1_2.s(0),
                    textDirection = 3,
                    lineHeight = scaledTextStyles.title2
                ),
                title3 = TextStyle2(
                    fontSize = baseTextStyles.title3,
                    fontFamily = baseFontFamily,
                    fontWeight = FontFamilyHolder.Emphasized,
                    letterSpacing = M1_2.s(0),
                    textDirection = 3,
                    lineHeight = scaledTextStyles.title3
                ),
                title4 = TextStyle2(
                    fontSize = baseTextStyles.title4,
                    fontFamily = baseFontFamily,
                    fontWeight = FontFamilyHolder.Emphasized,
                    letterSpacing = M1_2.s(0),
                    textDirection = 3,
                    lineHeight = scaledTextStyles.title4
                ),
                headline1 = TextStyle2(
                    fontSize = baseTextStyles.headline1,
                    fontFamily = baseFontFamily,
                    fontWeight = FontFamilyHolder.Standard,
                    letterSpacing = M1_2.s(0),
                    textDirection = 3,
                    lineHeight = scaledTextStyles.headline1
                ),
                headline2 = TextStyle2(
                    fontSize = baseTextStyles.headline2,
                    fontFamily = baseFontFamily,
                    fontWeight = FontFamilyHolder.Standard,
                    letterSpacing = M1_2.s(0),
                    textDirection = 3,
                    lineHeight = scaledTextStyles.headline2
                ),
                body = TextStyle2(
                    fontSize = baseTextStyles.body,
                    fontFamily = baseFontFamily,
                    fontWeight = FontFamilyHolder.Standard,
                    letterSpacing = M1_2.s(0),
                    textDirection = 3,
                    lineHeight = scaledTextStyles.body
                ),
                subtext1 = TextStyle2(
                    fontSize = baseTextStyles.subtext1,
                    fontFamily = baseFontFamily,
                    fontWeight = FontFamilyHolder.Standard,
                    letterSpacing = M1_2.s(0),
                    textDirection = 3,
                    lineHeight = scaledTextStyles.subtext1
                ),
                subtext2 = TextStyle2(
                    fontSize = baseTextStyles.subtext2,
                    fontFamily = baseFontFamily,
                    fontWeight = FontFamilyHolder.Standard,
                    letterSpacing = M1_2.s(0),
                    textDirection = 3,
                    lineHeight = scaledTextStyles.subtext2
                ),
                subtext3 = TextStyle2(
                    fontSize = baseTextStyles.subtext3,
                    fontFamily = baseFontFamily,
                    fontWeight = FontFamilyHolder.Standard,
                    letterSpacing = M1_2.s(0),
                    textDirection = 3,
                    lineHeight = scaledTextStyles.subtext3
                ),
            )
        }
    }
}
