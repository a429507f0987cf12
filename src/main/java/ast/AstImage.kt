/*
 * Immutable AST node storing an image's title and destination.
 */
package ast

data class AstImage(
    val title: String,
    val destination: String
) : AstNode()
