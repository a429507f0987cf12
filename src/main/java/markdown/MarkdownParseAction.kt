/*
 * Parses markdown text into an ast.AstNode tree and publishes it through a Compose produce-state
 * scope. It assembles a commonmark DocumentParser from fields of the pipeline's built Parser and
 * feeds it the text line by line, with each line's start offset. It then runs the remaining parser
 * steps, inline parsing and the post-processors before converting the commonmark document.
 */
package markdown

import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.MutableState

internal class MarkdownParseAction(
  private val parser: MarkdownPipeline,
  private val text: String,
) {
  /**
   * Publishes the result by casting scope to MutableState, which ProduceStateScope extends. Throws
   * IllegalArgumentException when convert returns null.
   */
  suspend operator fun invoke(scope: ProduceStateScope<ast.AstNode?>) {
    val parserBuilder = parser.parseState

    val parseState =
      org.commonmark.internal.DocumentParser(
        parserBuilder.a,
        parserBuilder.h as org.commonmark.parser.InlineParserFactory,
        parserBuilder.b,
        parserBuilder.c,
        parserBuilder.d,
        parserBuilder.e,
        parserBuilder.g,
      )

    var lastLineBreak = 0
    // Splits on \n, \r or \r\n. For "a\r\nb", "a" is passed at offset 0 and the next search starts
    // at 3.
    do {
      // Find the next line break
      val index = text.indexOfAny(charArrayOf('\n', '\r'), lastLineBreak)

      if (index == -1) {
        break
      }

      val line = text.substring(lastLineBreak, index)

      parseState.h(lastLineBreak, line)
      // A "\r\n" pair counts as a single line break
      if (index + 1 < text.length && text[index] == '\r' && text[index + 1] == '\n') {
        lastLineBreak = index + 2
      } else {
        lastLineBreak = index + 1
      }
    } while (true)

    // if there is some content remaining append it
    if (text.isNotEmpty() && (lastLineBreak == 0 || lastLineBreak < text.length)) {
      parseState.h(lastLineBreak, text.substring(lastLineBreak))
    }

    parseState.e(parseState.s.size)
    val inlineParser =
      org.commonmark.internal.InlineParserContextImpl(parseState.l, parseState.m, parseState.n, parseState.o, parseState.r).let {
        org.commonmark.internal.InlineParserImpl(it)
      }

    parseState.t.forEach { it.i(inlineParser) }
    val document = parseState.q.b

    parserBuilder.f.forEach { processor ->
      processor.process(document)
    }

    val rootNode =
      convert(document, null, null)
        ?: throw IllegalArgumentException(
          "Could not convert the generated Commonmark Node into an ASTNode!"
        )
    (scope as MutableState<ast.AstNode?>).value = rootNode
  }
}
