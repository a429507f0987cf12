/*
 * Draws inline math inside Compose text in two steps. renderMarkdownNode marks each math node with
 * an inline content id made of the LATEX prefix and its LaTeX. latexContent later scans the
 * finished AnnotatedString for those ids and supplies a jlatexmath drawing for each. Both steps
 * rely on the same prefix and on the annotation tag that appendInlineContent writes. formula
 * builds the drawable and reports parse failures to the registered loggers.
 */
package app.markdown.render

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp
import app.mediaheader.SwitchFunction
import app.ui.compose4.RichTextStringBuilder
import app.ui.table.EmptyInstance
import ast.AstMath
import ast.AstNode
import logging.LogException
import logging.LogLevel
import logging.LoggerRegistry
import ru.noties.jlatexmath.JLatexMathDrawable

/** The inline content id of a formula: this prefix and its LaTeX. */
private const val LATEX = "latex:"

/** The tag under which `appendInlineContent` keeps an inline content id. */
private const val INLINE_CONTENT_TAG = "androidx.compose.foundation.text.inlineContent"

/**
 * The app's own rendering of an inline markdown node: math, which the commonmark tree does not
 * have, becomes a formula drawn in the text ([latexContent]; one that can't be drawn shows as
 * written in a monospace span); every other node gets the renderer's [defaultContent].
 */
fun renderMarkdownNode(
    scope: EmptyInstance?,
    handler: SwitchFunction,
    node: AstNode,
    builder: RichTextStringBuilder,
    defaultContent: () -> Unit,
): Any? {
    // Only math is handled here; every other node goes to the caller's default styling.
    if (node is AstMath) {
        // For x^2 the id is latex:x^2. The literal is the alternate text, which shows in monospace
        // when no inline content matches the id.
        builder.withStyle(SpanStyle(fontFamily = FontFamily.Monospace)) { appendInlineContent(LATEX + node.literal, node.literal) }
    } else {
        defaultContent()
    }
    // Returns Unit whichever branch ran.
    return Unit
}

/**
 * The formulas of [text] as inline content for its `Text`: each drawn by jlatexmath at the style's
 * size in the content colour, as large as the library lays it out. A formula it can't parse is
 * logged and left out, so its LaTeX shows.
 */
@Composable
fun latexContent(text: AnnotatedString, style: TextStyle): Map<String, InlineTextContent> {
    // Each formula id is kept once, so a formula that appears several times gets one drawable and
    // one map entry.
    val ids = text.getStringAnnotations(INLINE_CONTENT_TAG, 0, text.length).map { it.item }.filter { it.startsWith(LATEX) }.distinct()
    if (ids.isEmpty()) return emptyMap()
    val density = LocalDensity.current
    // An unspecified font size falls back to 16sp, converted to pixels for jlatexmath.
    val textSize = with(density) { (if (style.fontSize.isSpecified) style.fontSize else 16.sp).toPx() }
    val color = (if (style.color.isSpecified) style.color else LocalContentColor.current).toArgb()
    return ids.mapNotNull { id ->
        val latex = id.removePrefix(LATEX)
        // key(id) gives each formula its own remembered drawable, rebuilt only when the size or
        // colour changes. A null drawable drops the id from the map, so the alternate text stays.
        val drawable = key(id) { remember(textSize, color) { formula(latex, textSize, color) } } ?: return@mapNotNull null
        val placeholder = with(density) {
            // The placeholder reserves the drawable's pixel size, converted to sp and centred on
            // the text line.
            Placeholder(drawable.intrinsicWidth.toSp(), drawable.intrinsicHeight.toSp(), PlaceholderVerticalAlign.TextCenter)
        }
        id to InlineTextContent(placeholder) {
            // The LaTeX is the content description, so accessibility services read the formula's
            // source.
            Canvas(Modifier.fillMaxSize().semantics { contentDescription = latex }) { drawIntoCanvas { drawable.draw(it.nativeCanvas) } }
        }
    }.toMap()
}

private fun formula(latex: String, textSize: Float, color: Int): JLatexMathDrawable? =
    try {
        // Bounds are set to the intrinsic size, so the drawing fills exactly the space the
        // placeholder reserved.
        JLatexMathDrawable.builder(latex).textSize(textSize).color(color).build().apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
    } catch (e: Exception) {
        val message = "Failed to parse latex $latex"
        val exception = LogException(LoggerRegistry.formatMessage(null, message), e)
        // The error goes to every registered logger whose level is Error or lower.
        LoggerRegistry.loggers.values.filter { it.level() <= LogLevel.Error }.forEach { it.error(null, exception, message) }
        null
    }
