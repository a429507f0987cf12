/*
 * Fixed text-style defaults used where a style leaves a field unspecified. The suppression lets
 * this file reach TextForegroundStyle, which Compose keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

// The text defaults that resolveTextStyle fills in, as Compose's text module has them (private
// there, so written here with the same values).

internal val DefaultFontSize = 14.sp
internal val DefaultLetterSpacing = 0.sp
internal val DefaultBackgroundColor = Color.Transparent
/**
 * Unspecified, not zero, so the line height falls back to the font's own.
 */
internal val DefaultLineHeight = TextUnit.Unspecified
internal val DefaultColorForegroundStyle = TextForegroundStyle.from(Color.Black)
