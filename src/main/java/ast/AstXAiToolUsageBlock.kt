/*
 * Immutable AST node pairing tool search metadata with its literal text.
 */
package ast

data class AstXAiToolUsageBlock(
    val metadata: ToolSearch,
    val literal: String
) : AstNode()
