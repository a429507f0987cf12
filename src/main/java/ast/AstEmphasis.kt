/*
 * Immutable AST node that keeps the delimiter string used for emphasis.
 */
package ast

data class AstEmphasis(
    val delimiter: String,
) : AstNode()
