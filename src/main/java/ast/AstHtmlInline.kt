/*
 * Immutable AST node carrying inline HTML as literal text.
 */
package ast

data class AstHtmlInline(
    val literal: String
) : AstNode()
