/*
 * Acts as an inline content parser for commonmark, with kind choosing the construct: kind 0 reads
 * backtick code spans, kind 1 reads grok:render tags as follow-up items, and any other kind reads
 * backslash-delimited inline or display math. Each branch starts at the scanner's current position
 * and returns the node together with the position where parsing resumes. Kinds 1 and above return
 * null when their construct does not start here or is never closed, which leaves the text to other
 * rules.
 */
package app.markdown.parse

import org.commonmark.node.Code as CodeSpan
import org.commonmark.node.Text as TextNode
import app.ast.custom.FollowUpItem
import ast.LineBuilder
import app.ast.custom.MathInline
import org.commonmark.parser.beta.InlineParserState
import org.commonmark.parser.beta.InlineContentParser
import org.commonmark.parser.beta.ParsedInline as ConsumerLambda

class InlineRuleParser(
    @JvmField val kind: Int,
) : InlineContentParser {
    override fun tryParse(state: InlineParserState): ConsumerLambda? {
        when (kind) {
            0 -> {
                val sc = state.scanner
                val start = sc.position()

                fun scanCodeSpan(): ConsumerLambda {
                    // This is the length of the opening backtick run, and a closing run counts
                    // only if its length matches. For example, a two-backtick opener needs a
                    // closing run of exactly two.
                    val openCount = sc.count('`')
                    val contentStart = sc.position()
                    while (sc.countRun('`') > 0) {
                        val beforeRun = sc.position()
                        val closeCount = sc.count('`')
                        // A run of a different length is consumed as part of the code content, and
                        // the search continues.
                        if (closeCount != openCount) continue
                        // For content " x " the code becomes "x". Content of only spaces is left
                        // unchanged, and any newline is first turned into a space.
                        val codeSpan = CodeSpan()
                        // Strip one surrounding space on each side unless the code is all spaces
                        codeSpan.code = sc.slice(contentStart, beforeRun).text().replace('\n', ' ').let { s ->
                            if (s.length >= 3 && s.first() == ' ' && s.last() == ' ' && !s.all { it == ' ' }) s.substring(
                                1,
                                s.length - 1
                            ) else s
                        }
                        return ConsumerLambda(21, codeSpan, sc.position())
                    }
                    // With no matching closer, the opening backticks become literal text and
                    // parsing resumes at contentStart, just after them, so the rest of the text is
                    // parsed again.
                    val rest = sc.slice(start, contentStart).text()
                    return ConsumerLambda(21, TextNode(rest), contentStart)
                }
                return scanCodeSpan()
            }

            1 -> {
                val sc = state.scanner
                val start = sc.position()

                fun scanClosed(open: String, close: String): ConsumerLambda? {
                    // Returns null when the text here does not begin with the opening tag.
                    if (!sc.startsWith(open)) return null
                    while (sc.hasNext()) {
                        // startsWith has consumed the closing tag, so the item text runs from
                        // the opening tag through it and parsing resumes after it.
                        if (sc.startsWith(close)) return ConsumerLambda(
                            21,
                            FollowUpItem(
                                sc.slice(
                                    start,
                                    sc.position()
                                ).text()
                            ),
                            sc.position()
                        )
                        sc.advance()
                    }
                    // Reaching the end without finding the closing tag yields null, so an unclosed
                    // tag is left to other rules.
                    return null
                }

                return scanClosed("<grok:render ", "</grok:render>")
            }

            else -> {
                val sc = state.scanner
                val start = sc.position()

                if (sc.startsWith("\\(")) {
                    while (sc.hasNext()) {
                        // The node text is sliced from start, so it includes the opening delimiter
                        // and everything up to the current position.
                        if (sc.startsWith("\\)")) return ConsumerLambda(21, MathInline(sc.slice(start, sc.position()).text()), sc.position())
                        sc.advance()
                    }
                    return null
                }
                if (sc.startsWith("\\[")) {
                    while (sc.hasNext()) {
                        // Display math is passed to LineBuilder with a newline added before and
                        // after the sliced text.
                        if (sc.startsWith("\\]")) return ConsumerLambda(21, LineBuilder("\n${sc.slice(start, sc.position()).text()}\n"), sc.position())
                        sc.advance()
                    }
                    return null
                }
                // Text starting with anything other than \( or \[ is not handled by this rule.
                return null
            }
        }
    }
}
