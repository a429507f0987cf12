/*
 * The row's label is its short text, else its full date, else an empty string.
 */
package app.text.compose

import app.text.DisplayText

object TextCompat {
    /** The label of a dated row: its short date when it has one, else its full date. */
    fun mediaKey(label: DisplayText, fullDate: String?): String = label.text ?: fullDate.orEmpty()
}
