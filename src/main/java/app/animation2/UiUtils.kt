// The typeface helper of the text layout (named fonts.UiUtils by its caller; a package `fonts` in the classes would hide the
// Android runtime's own fonts/ folder from Robolectric, so it stands beside its caller).
package app.animation2

import android.graphics.Typeface

/**
 * Stateless. Typeface.create with a weight needs API 28 or later, and the weight ranges from 1 to
 * 1000, for example 700 for bold.
 */
object UiUtils {
    /** The typeface in the given weight and slant, synthesised by the platform where the font has none. */
    fun createTypeface(typeface: Typeface, weight: Int, italic: Boolean): Typeface = Typeface.create(typeface, weight, italic)
}
