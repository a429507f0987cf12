/*
 * Gives the markdown parse action access to commonmark's private parser state through Java
 * reflection, reading fields and invoking methods by name, with each access looking the member up
 * again. The Parser properties read the parser's factories, processors, link markers, source span
 * setting and inline parser factory. The DocumentParser members read its open and all block
 * parsers, its definitions and its document block parser, and run its line parsing and block
 * closing. A name that does not exist makes the lookup throw NoSuchFieldException or
 * NoSuchMethodException.
 */
package markdown

import org.commonmark.internal.Definitions
import org.commonmark.internal.DocumentBlockParser
import org.commonmark.internal.DocumentParser
import org.commonmark.node.Document
import org.commonmark.parser.IncludeSourceSpans
import org.commonmark.parser.InlineParser
import org.commonmark.parser.InlineParserFactory
import org.commonmark.parser.Parser
import org.commonmark.parser.PostProcessor
import org.commonmark.parser.beta.InlineContentParserFactory
import org.commonmark.parser.beta.LinkProcessor
import org.commonmark.parser.block.BlockParser
import org.commonmark.parser.block.BlockParserFactory
import org.commonmark.parser.delimiter.DelimiterProcessor

// MarkdownParseAction runs commonmark's DocumentParser.parse step by step, as the release build had
// it inlined: it reads the parser's settings and calls the document parser's own members, which
// commonmark keeps private. These are those members under the names the action calls them by.

private fun <T> Any.field(cls: Class<*>, name: String): T =
    @Suppress("UNCHECKED_CAST")
    (cls.getDeclaredField(name).apply { isAccessible = true }.get(this) as T)

/**
 * Reads a field declared on Parser itself; getDeclaredField does not find fields of superclasses.
 */
private fun Parser.read(name: String): Any? = field(Parser::class.java, name)

/**
 * Each property names the field it reads, and the value comes back as the field holds it, typed
 * only by the cast.
 */
internal val Parser.a: List<BlockParserFactory> get() = read("blockParserFactories").cast()
internal val Parser.b: List<InlineContentParserFactory> get() = read("inlineContentParserFactories").cast()
internal val Parser.c: List<DelimiterProcessor> get() = read("delimiterProcessors").cast()
internal val Parser.d: List<LinkProcessor> get() = read("linkProcessors").cast()
internal val Parser.e: Set<Char> get() = read("linkMarkers").cast()
internal val Parser.f: List<PostProcessor> get() = read("postProcessors").cast()
internal val Parser.g: IncludeSourceSpans get() = read("includeSourceSpans").cast()
internal val Parser.h: InlineParserFactory get() = read("inlineParserFactory").cast()

/**
 * Unchecked: only the erased type is checked where the result is used, so a list with unexpected
 * element types fails later, when an element is read.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.cast(): T = this as T

private fun DocumentParser.read(name: String): Any? = field(DocumentParser::class.java, name)

/**
 * Finds the method by its exact parameter types and invokes it with args in that same order,
 * discarding any return value. An exception thrown inside the method arrives wrapped in
 * InvocationTargetException.
 */
private fun DocumentParser.call(name: String, types: Array<Class<*>>, vararg args: Any?) {
    DocumentParser::class.java.getDeclaredMethod(name, *types).apply { isAccessible = true }.invoke(this, *args)
}

/** Parses one [line] that starts at [offset] of the text (commonmark's `parseLine(line, offset)`). */
internal fun DocumentParser.h(offset: Int, line: String) =
    call("parseLine", arrayOf(String::class.java, Int::class.javaPrimitiveType!!), line, offset)

/** Closes the innermost [count] open block parsers. */
internal fun DocumentParser.e(count: Int) = call("closeBlockParsers", arrayOf(Int::class.javaPrimitiveType!!), count)

/**
 * The open block parsers are returned untyped, as List<*>.
 */
internal val DocumentParser.s: List<*> get() = read("openBlockParsers").cast()
internal val DocumentParser.l: List<InlineContentParserFactory> get() = read("inlineContentParserFactories").cast()
internal val DocumentParser.m: List<DelimiterProcessor> get() = read("delimiterProcessors").cast()
internal val DocumentParser.n: List<LinkProcessor> get() = read("linkProcessors").cast()
internal val DocumentParser.o: Set<Char> get() = read("linkMarkers").cast()
internal val DocumentParser.r: Definitions get() = read("definitions").cast()
internal val DocumentParser.t: List<BlockParser> get() = read("allBlockParsers").cast()
internal val DocumentParser.q: DocumentBlockParser get() = read("documentBlockParser").cast()

/**
 * The Document root that the parse builds its blocks into.
 */
internal val DocumentBlockParser.b: Document get() = block

/**
 * Runs the block's inline parsing with the given inline parser.
 */
internal fun BlockParser.i(inlineParser: InlineParser) = parseInlines(inlineParser)
