/*
 * Immutable AST node that pairs its render metadata with raw literal text.
 */
package ast

data class AstGrokRenderBlock(
    override val metadata: RenderMetadata,
    val literal: String
) : AstNode(), GrokRenderable
