package app.markdown.render

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import app.mediaheader.SwitchFunction
import app.ui.compose4.RichTextStringBuilder
import app.ui.table.EmptyInstance
import ast.AstMath
import ast.AstNode

/**
 * The app's own rendering of an inline markdown node: math, which the commonmark tree does not
 * have, is shown as written in a monospace span; every other node gets the renderer's
 * [defaultContent].
 */
fun renderMarkdownNode(
    scope: EmptyInstance?,
    handler: SwitchFunction,
    node: AstNode,
    builder: RichTextStringBuilder,
    defaultContent: () -> Unit,
): Any? {
    if (node is AstMath) {
        builder.withStyle(SpanStyle(fontFamily = FontFamily.Monospace)) { append(node.literal) }
    } else {
        defaultContent()
    }
    return Unit
}
