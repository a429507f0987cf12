/*
 * Shortens log messages by replacing long runs of base64 characters with a marker that gives their
 * length.
 */
package app.ui.compose4

/** Logging helpers of the image feed. */
object ComposeUtilsKt {
    /**
     * Shorter runs stay as they are; a run of 5000 such characters becomes "<blob 5000 chars>".
     */
    private val blob = Regex("[A-Za-z0-9+/=]{200,}")

    /** The message as text with each long base64 run (an inline image's data) cut to its length. */
    fun redactBlob(message: Any?): String = blob.replace(message.toString()) { "<blob ${it.value.length} chars>" }
}
