/*
 * Holds the options the Markdown renderer takes, and the builder alias that inline nodes append
 * to. One shared default instance serves callers that pass no options.
 */
package app.ui.compose4

import androidx.compose.ui.text.AnnotatedString

/** The styled text a paragraph's inline nodes are appended to. */
typealias RichTextStringBuilder = AnnotatedString.Builder

/**
 * How [app.markdown.ui.Markdown] renders: [maxListDepth] nested lists are indented, deeper ones
 * stay at that indent. [streaming], [richBounds] and [enableRichTextExtensions] are set by the
 * rich-text composable; no file of the first commit reads them.
 */
data class RendererConfig(
    val streaming: Boolean = false,
    val maxListDepth: Int = 10,
    val richBounds: Double = 0.0,
    val enableRichTextExtensions: Boolean = true,
) {
    companion object {
        /**
         * Every field is a val, so this single instance can be shared. Variants are made with
         * copy().
         */
        val Default = RendererConfig()
    }
}
