/*
 * Adds a custom block-parser factory to a commonmark Parser.Builder. The factory checks each line
 * against the filter's opening pattern and starts a ToolUsageCardFilter block, telling it which
 * closing pattern to wait for.
 */
package bc

import app.chat.toolcards.ToolUsageCardFilter
import org.commonmark.parser.Parser
import org.commonmark.parser.block.AbstractBlockParserFactory
import org.commonmark.parser.block.BlockStart
import org.commonmark.parser.block.MatchedBlockParser
import org.commonmark.parser.block.ParserState

/**
 * The markdown pipeline's extension for tool usage cards: a line that opens with
 * `<xai:tool_usage_card ...>` starts a [ToolUsageCardFilter] block that runs to the closing tag; a
 * self-closing tag (`.../>`) runs to the next blank line.
 */
class ToolUsageCardExtension : Parser.ParserExtension {
    override fun extend(parserBuilder: Parser.Builder) {
        parserBuilder.customBlockParserFactory(
            object : AbstractBlockParserFactory() {
                override fun tryStart(state: ParserState, matchedBlockParser: MatchedBlockParser): BlockStart? {
                    val line = state.line.content
                    // Leading spaces are skipped before matching.
                    val rest = line.subSequence(state.nextNonSpaceIndex, line.length)
                    val (opening, closing) = ToolUsageCardFilter.toolUsagePatterns
                    val match = opening.matcher(rest)
                    // lookingAt anchors the match at the start of the tag but lets more text
                    // follow it on the same line.
                    if (!match.lookingAt()) return BlockStart.none()
                    val closingPattern = if (match.group().endsWith("/>")) null else closing
                    // atIndex(state.index) consumes nothing, so the block parser receives the
                    // whole line, tag included.
                    return BlockStart.of(ToolUsageCardFilter(closingPattern)).atIndex(state.index)
                }
            }
        )
    }
}
