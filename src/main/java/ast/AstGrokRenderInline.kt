/*
 * Inline form of the render block, pairing its render metadata with literal text.
 */
package ast

data class AstGrokRenderInline(
    override val metadata: RenderMetadata,
    val literal: String
) : AstNode(), GrokRenderable
