/*
 * An inline wrapper around a nullable string; of only calls the constructor.
 */
package app.text

/** A text to show, when there is one. */
@JvmInline
value class DisplayText(val text: String?) {
    companion object {
        fun of(text: String?) = DisplayText(text)
    }
}
