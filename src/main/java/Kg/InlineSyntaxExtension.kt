/*
 * Registers custom inline parsers on a commonmark parser builder. It adds one factory per rule;
 * each factory fires on a single trigger character and creates a fresh InlineRuleParser for that
 * rule's number on every create call.
 */
package Kg

import app.markdown.parse.InlineRuleParser
import org.commonmark.parser.Parser
import org.commonmark.parser.beta.InlineContentParser
import org.commonmark.parser.beta.InlineContentParserFactory

/**
 * The markdown pipeline's extensions for the app's inline syntax, by [kind]: 1 the code spans and
 * `<grok:render ...>` tags, 0 the math between `\(`/`\)` and `\[`/`\]` (each rule an [InlineRuleParser],
 * started by its first character).
 */
class InlineSyntaxExtension(private val kind: Int) : Parser.ParserExtension {
    override fun extend(parserBuilder: Parser.Builder) {
        // Kind 1 gives rules 0 and 1, on backtick and '<'. Every other kind, not only 0, gives
        // rule 2 on backslash.
        val rules = if (kind == 1) listOf(0 to '`', 1 to '<') else listOf(2 to '\\')
        rules.forEach { (rule, trigger) ->
            parserBuilder.customInlineContentParserFactory(
                object : InlineContentParserFactory {
                    override fun getTriggerCharacters(): Set<Char> = setOf(trigger)

                    // A new parser per create, so parse state is never shared between inline runs.
                    override fun create(): InlineContentParser = InlineRuleParser(rule)
                }
            )
        }
    }
}
