/*
 * Immutable AST block carrying a raw HTML block's literal text.
 */
package ast

data class AstHtmlBlock(
    val literal: String,
) : AstBlock()
