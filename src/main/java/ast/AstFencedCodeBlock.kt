/*
 * Immutable AST block holding a fenced code block's fence character, length, indent, info string
 * and literal text.
 */
package ast

data class AstFencedCodeBlock(
    val fenceChar: String,
    val fenceLength: Int,
    val info: String,
    val fenceIndent: Int,
    val literal: String,
) : AstBlock()
