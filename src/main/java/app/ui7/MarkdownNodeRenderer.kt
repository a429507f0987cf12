/*
 * A function object that renders a single markdown AST node into a rich text builder.
 */
package app.ui7

import app.ast.AstNode
import app.markdown.render.renderMarkdownNode
import app.ui.compose4.RichTextStringBuilder
import app.mediaheader.SwitchFunction
import app.ui.table.EmptyInstance

/**
 * Ignores the scope, passes null and SwitchFunction(12) through, and forwards defaultContent
 * unchanged.
 */
class MarkdownNodeRenderer : (EmptyInstance, AstNode, RichTextStringBuilder, () -> Unit) -> Any? { override fun invoke(scope: EmptyInstance, node: AstNode, richTextStringBuilder: RichTextStringBuilder, defaultContent: () -> Unit): Any? { return renderMarkdownNode(null, SwitchFunction(12), node, richTextStringBuilder, defaultContent) } }
