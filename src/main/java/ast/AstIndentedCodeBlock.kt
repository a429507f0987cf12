/*
 * Immutable AST block holding an indented code block's literal text.
 */
package ast

data class AstIndentedCodeBlock(
    val literal: String
) : AstBlock()
