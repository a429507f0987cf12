/*
 * Holds the typography scale as one value: a shared font family plus ten named text styles, from
 * title1 down to subtext3.
 */
package app.ui.theme

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.TextStyle as TextStyle2

data class HorizonTypography(
    @JvmField
    val fontFamily: FontFamily,
    @JvmField
    val title1: TextStyle2,
    @JvmField
    val title2: TextStyle2,
    @JvmField
    val title3: TextStyle2,
    @JvmField
    val title4: TextStyle2,
    @JvmField
    val headline1: TextStyle2,
    @JvmField
    val headline2: TextStyle2,
    @JvmField
    val body: TextStyle2,
    @JvmField
    val subtext1: TextStyle2,
    @JvmField
    val subtext2: TextStyle2,
    @JvmField
    val subtext3: TextStyle2,
)
