/*
 * Commonmark block parser that gathers raw lines into a ToolUsageCardBlock until filterPattern
 * matches a line, or, when there is no pattern, until a blank line. The companion holds
 * case-insensitive patterns for the opening and closing tags.
 */
package app.chat.toolcards

import app.chat.markdown.ToolUsageCardBlock
import java.util.regex.Pattern

class ToolUsageCardFilter(private val filterPattern: Pattern?) : org.commonmark.parser.block.AbstractBlockParser() {
    private var foundToolUsage = false
    private val output = ToolUsageCardBlock()
    override fun getBlock(): org.commonmark.node.Block = output

    /**
     * Each line is preceded by a newline, and closeBlock adds one at the end, so lines a and b
     * give "\na\nb\n".
     */
    override fun addLine(line: org.commonmark.parser.SourceLine) {
        val appendable = output.content
        appendable.append('\n')
        val text = line.content.toString()
        appendable.append(text)
        val pattern = filterPattern
        if (pattern != null && pattern.matcher(text).find()) {
            foundToolUsage = true
        }
    }

    override fun closeBlock() {
        output.content.append('\n')
    }

    /**
     * The matching line has already been added by the time the flag is set, so the block ends on
     * the line after it; returning null means the block does not continue.
     */
    override fun tryContinue(state: org.commonmark.parser.block.ParserState): org.commonmark.parser.block.BlockContinue? {
        // A blank line ends the block only when no closing pattern is expected
        if (!foundToolUsage && (!state.isBlank || filterPattern != null)) {
            return org.commonmark.parser.block.BlockContinue.atIndex(state.index)
        }
        return null
    }

    internal companion object {
        // Opening and closing tags of a tool usage card
        @JvmField
        val toolUsagePatterns =
            listOf(
                    """<xai:tool_usage_card(?:\s+xai:[a-zA-Z_:][a-zA-Z0-9:._-]*(?:\s*=\s*(?:[^"'=<>`\x00-\x20]+|'[^']*'|"[^"]*"))?)*\s*/?>""",
                    """</xai:tool_usage_card\s*[>]""",
                )
                .map { Pattern.compile(it, Pattern.CASE_INSENSITIVE) }
                .toTypedArray()
    }
}
