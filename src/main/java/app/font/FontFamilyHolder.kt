package app.font

import androidx.compose.ui.text.font.FontWeight

/**
 * The font weight under the name the theme and the styled-text callers use (it is the fontWeight
 * argument of their text calls), with the app's named weights.
 */
typealias FontFamilyHolder = FontWeight

/** The emphasized weight of the titles (title2 through title4; title1 takes it too). */
val FontWeight.Companion.Emphasized: FontWeight
    get() = FontWeight.SemiBold
