/*
 * Gives commonmark's Scanner, SourceLines, Code and ParsedInline the names the inline rule parser
 * uses. Each wrapper delegates to one library call and keeps no state of its own.
 */
package app.markdown.parse

import org.commonmark.node.Code
import org.commonmark.node.Node
import org.commonmark.parser.SourceLines
import org.commonmark.parser.beta.InlineParserState
import org.commonmark.parser.beta.ParsedInline
import org.commonmark.parser.beta.Position
import org.commonmark.parser.beta.Scanner

// The forms in which InlineRuleParser calls commonmark's inline parsing API.

internal val InlineParserState.scanner: Scanner get() = scanner()

/** The number of [c] at the position, consumed. */
internal fun Scanner.count(c: Char): Int = matchMultiple(c)

/** Moves to the next [c] and tells how many characters lay before it, -1 when there is none. */
internal fun Scanner.countRun(c: Char): Int = find(c)

/**
 * Takes the source between two positions, line by line; text() then reads it as one string.
 */
internal fun Scanner.slice(begin: Position, end: Position): SourceLines = getSource(begin, end)

internal fun SourceLines.text(): String = content

/**
 * Moves the position forward by one character.
 */
internal fun Scanner.advance() = next()

/** Consumes [s] when the text at the position starts with it; otherwise the position stays. */
internal fun Scanner.startsWith(s: String): Boolean = next(s)

/**
 * Exposes Code's literal under a read-write name; setting it replaces the span's text.
 */
internal var Code.code: String
    get() = literal
    set(value) { literal = value }

/** An inline [node] parsed up to [position] (the decompiled form carries its case index first). */
@Suppress("FunctionName")
internal fun ConsumerLambda(@Suppress("UNUSED_PARAMETER") case: Int, node: Node, position: Position): ParsedInline =
    ParsedInline.of(node, position)
