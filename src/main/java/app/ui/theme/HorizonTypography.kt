package app.ui.theme

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.TextStyle as TextStyle2

/**
 * A data class, so equality compares the family and all ten styles.
 */
data class HorizonTypography(
    val fontFamily: FontFamily,
    val title1: TextStyle2,
    val title2: TextStyle2,
    val title3: TextStyle2,
    val title4: TextStyle2,
    val headline1: TextStyle2,
    val headline2: TextStyle2,
    val body: TextStyle2,
    val subtext1: TextStyle2,
    val subtext2: TextStyle2,
    val subtext3: TextStyle2,
)
