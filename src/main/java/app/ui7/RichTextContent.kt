/*
 * Renders at most 20,000 characters of markdown using fixed parsing options and an adjusted copy
 * of the default renderer config, with one remembered node renderer.
 */
package app.ui7

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.markdown.MarkdownOptions
import app.markdown.content.StreamingContent
import app.markdown.ui.Markdown
import app.ui.compose4.RendererConfig
import app.ui.table.EmptyInstance

/**
 * Renders markdown text inside a rich text scope.
 */
@Composable
fun EmptyInstance.RichTextContent(
    text: String,
    isStreaming: Boolean,
    allowHtml: Boolean,
    allowLinks: Boolean,
    upgradeMarkdownToRichText: Boolean,
) {
    // Very long texts are cut off and marked as truncated
    val safeText = if (text.length > 20_000) text.take(20_000) + "\n..." else text

    // Raw HTML stays off whatever allowHtml says, because allowHtml only affects streaming below.
    val options = MarkdownOptions(
        allowRawHtml = false,
        autoLinkUrls = allowLinks,
        enableSmartQuotes = true
    )

    val theme = RendererConfig.Default
    // Streaming is on only when isStreaming, allowHtml and allowLinks are all true. For example,
    // streaming text with links disallowed is rendered as not streaming.
    val config = theme.copy(
        streaming = isStreaming && allowHtml && allowLinks,
        maxListDepth = 10,
        richBounds = 0.2,
        enableRichTextExtensions = false
    )

    val content = StreamingContent(this, upgradeMarkdownToRichText, isStreaming, 1)
    // remember keeps the same renderer instance across recompositions.
    val nodeRenderer = remember { MarkdownNodeRenderer() }

    Markdown(
        safeText,
        options,
        config,
        content,
        nodeRenderer
    )
}
