/*
 * A commonmark custom block node whose text accumulates in a mutable StringBuilder.
 */
package app.chat.markdown

import org.commonmark.node.CustomBlock

/** A tool usage card of a reply (`<xai:tool_usage_card ...>` up to its closing tag), its lines in [content]. */
class ToolUsageCardBlock : CustomBlock() {
    val content = StringBuilder()
}
