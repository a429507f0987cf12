package app.markdown.content

import app.ui.table.EmptyInstance

/**
 * The content side of [app.markdown.ui.Markdown]: the rich-text [scope] handed to the node renderer,
 * and the text's state as the rich-text composable gives it (the last argument is passed as 1 and
 * read by nothing).
 */
class StreamingContent(
    val scope: EmptyInstance,
    val upgradeMarkdownToRichText: Boolean,
    val isStreaming: Boolean,
    val version: Int,
)
