package markdown

import app.dispatch4.A0_2
import app.dispatch4.B0_2

internal class MarkdownParseAction(
  private val parser: MarkdownPipeline,
  private val text: String,
) {
  suspend operator fun invoke(scope: A0_2) {
    val parserBuilder = parser.parseState

    val parseState =
      Og.h_2(
        parserBuilder.a,
        parserBuilder.h as K5.d_2,
        parserBuilder.b,
        parserBuilder.c,
        parserBuilder.d,
        parserBuilder.e,
        parserBuilder.g,
      )

    // Start offset of the current line in text; each line is passed along with this offset.
    var lastLineBreak = 0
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
      // Text after the last break becomes the final line. For "a\nb", "a" is passed at 0 and "b"
      // at 2; "a\n" adds nothing here.
      parseState.h(lastLineBreak, text.substring(lastLineBreak))
    }

    parseState.e(parseState.s.size)
    val inlineParser =
      A6.i_2(parseState.l, parseState.m, parseState.n, parseState.o, parseState.r).let {
        Og.o_2(it)
      }

    parseState.t.forEach { it.i(inlineParser) }
    val document = parseState.q.b

    // Each processor runs in list order on the finished document, before the conversion below.
    parserBuilder.f.forEach { processor ->
      s8.x_2(6, processor).n(document)
    }

    // A null conversion result throws, so setValue only ever receives a node.
    val rootNode =
      T1.d_2.J(document, null, null)
        ?: throw IllegalArgumentException(
          "Could not convert the generated Commonmark Node into an ASTNode!"
        )
    (scope as B0_2).setValue(rootNode)
  }
}
