/*
 * Collects text into a LineBuilder that starts with the constructor content and is exposed as the
 * parser's block. Each chunk goes on a new line. A chunk that contains \] is cut just after it,
 * and the result then carries -1 positions and a true flag instead of the response index.
 */
package editor

import ast.LineBuilder
import nodes.Block
import parsers.AbstractParser
import parsing.ContinueResult
import parsing.PersonalizationConfig

class TextEditor(content: String) : AbstractParser() {

    val document = LineBuilder(content)

    override fun appendNewline() {
        document.line.append('\n')
    }

    override val lineBuilder: Block
        get() = document

    override fun processChunk(response: PersonalizationConfig): ContinueResult {
        val chunkText = response.line.content.toString()
        // For the chunk "a\]b", closeBracket is 1, so substring(0, 3) keeps "a\]"; the +2 covers
        // both characters.
        val closeBracket = chunkText.indexOf("\\]")
        if (closeBracket >= 0) {
            // Closing "\]" found: keep the text up to and including it.
            document.line.append('\n').append(chunkText.substring(0, closeBracket + 2))
            return ContinueResult(-1, -1, true)
        }
        document.line.append('\n').append(chunkText)
        return ContinueResult.atIndex(response.index)
    }

    private companion object
}
