/*
 * Renders a markdown string with Compose. The text is parsed in a coroutine into an AST. A private
 * Renderer walks that tree: block nodes become composables, and the inline children of each
 * paragraph, heading or table cell become one AnnotatedString. Every inline node goes first to the
 * injected node renderer, which may append its own content or call back into the default styling
 * here. The options control raw HTML, autolinking and smart quotes, config limits how deep lists
 * are indented, and latexContent supplies drawings for formula ids found in the built text.
 */
package app.markdown.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.markdown.MarkdownOptions
import app.markdown.content.StreamingContent
import app.markdown.render.latexContent
import app.ui.compose4.RendererConfig
import app.ui.compose4.RichTextStringBuilder
import app.ui.table.ChartLayoutMeasure
import app.ui.table.EmptyInstance
import app.ui.table.TableComposables
import ast.*
import markdown.MarkdownParseAction
import markdown.MarkdownParseOptions
import markdown.MarkdownPipeline

/**
 * Receives the scope, the node, the builder being filled and a callback that applies the default
 * styling; the renderer decides whether to call that callback.
 */
private typealias NodeRenderer = (EmptyInstance, AstNode, RichTextStringBuilder, () -> Unit) -> Any?

/**
 * Renders [text] as markdown: parsed by the app's pipeline ([MarkdownPipeline], plain links made
 * links when [options] say so) into the app's tree, its blocks laid out in a column. Inline nodes
 * go through [nodeRenderer] first, which falls back to the default styling. A link opens its URL
 * through the composition's `LocalUriHandler`, as the app's other links do.
 */
@Composable
fun Markdown(
    text: String,
    options: MarkdownOptions,
    config: RendererConfig,
    content: StreamingContent,
    nodeRenderer: NodeRenderer,
) {
    // The pipeline is rebuilt only when autolinking changes; the other options act while
    // rendering, so changing them needs no new parser.
    val pipeline = remember(options.autoLinkUrls) { MarkdownPipeline(MarkdownParseOptions(options.autoLinkUrls)) }
    // The last tree stays shown while a new text (the next streamed chunk) is parsed.
    val tree by produceState<AstNode?>(null, text, pipeline) { MarkdownParseAction(pipeline, text)(this) }
    // Built again on each recomposition from the current options and theme; links use the primary
    // colour.
    val renderer = Renderer(options, config, content.scope, nodeRenderer, MaterialTheme.colorScheme.primary)
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Nothing is shown until the first parse finishes and the tree is null until then;
        // top-level blocks start at list depth 0.
        tree?.children?.forEach { renderer.Block(it, 0) }
    }
}

/**
 * Holds what the tree walk needs. Block turns block nodes into composables, inline builds
 * annotated text, and both recurse through children.
 */
private class Renderer(
    val options: MarkdownOptions,
    val config: RendererConfig,
    val scope: EmptyInstance,
    val nodeRenderer: NodeRenderer,
    val linkColor: Color,
) {
    @Composable
    fun Block(node: AstNode, depth: Int) {
        val typography = MaterialTheme.typography
        when (node) {
            is AstParagraph -> RichText(inline(node), typography.bodyLarge)
            is AstHeading -> RichText(inline(node), when (node.level) {
                // Levels 1 to 3 get descending styles; every deeper level shares titleSmall.
                1 -> typography.headlineSmall
                2 -> typography.titleLarge
                3 -> typography.titleMedium
                else -> typography.titleSmall
            })
            is AstFencedCodeBlock -> Code(node.literal)
            is AstIndentedCodeBlock -> Code(node.literal)
            is AstMath -> Code(node.literal)
            is AstThematicBreak -> HorizontalDivider()
            is AstHtmlBlock -> if (options.allowRawHtml) Text(node.literal, style = typography.bodyLarge)
            is AstBlockQuote -> Column(
                Modifier.drawBehind { drawLine(Color.Gray, Offset.Zero, Offset(0f, size.height), 3.dp.toPx()) }.padding(start = 12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) { node.children.forEach { Block(it, depth) } }
            is AstBulletList, is AstOrderedList -> Column(
                Modifier.padding(start = if (depth < config.maxListDepth) 8.dp else 0.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                node.children.forEachIndexed { index, item ->
                    Row {
                        // Ordered items are numbered from the list's start number: start 3 with
                        // delimiter '.' gives 3. 4. 5. for three items. Bullet items get a bullet.
                        Text(if (node is AstOrderedList) "${node.startNumber + index}${node.delimiter} " else "• ", style = typography.bodyLarge)
                        // An item's blocks render one depth deeper. With maxListDepth 2, lists at
                        // depth 0 and 1 are indented and any deeper list is not.
                        Column { item.children.forEach { Block(it, depth + 1) } }
                    }
                }
            }
            is AstTableRoot -> Table(node)
            else -> node.children.forEach { Block(it, depth) }
        }
    }

    /** Inline text with its formulas drawn ([latexContent]). */
    @Composable
    private fun RichText(text: AnnotatedString, style: TextStyle, modifier: Modifier = Modifier, fontWeight: FontWeight? = null) {
        // Adds the formula drawings for this text, so math is drawn in paragraphs, headings and
        // table cells alike.
        Text(text, modifier, fontWeight = fontWeight, style = style, inlineContent = latexContent(text, style))
    }

    @Composable
    private fun Code(literal: String) {
        // Trailing newlines are removed so the block ends without a blank line; long lines scroll
        // sideways instead of wrapping.
        Text(
            literal.trimEnd('\n'),
            Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surfaceVariant).horizontalScroll(rememberScrollState()).padding(8.dp),
            style = TextStyle(fontFamily = FontFamily.Monospace),
        )
    }

    /** A table through the app's table composable, its cells at most 70% of the screen wide. */
    @Composable
    private fun Table(node: AstTableRoot) {
        // Rows are taken from one level below the table root, in order; any child there that is
        // not a row is skipped.
        val rows = node.children.flatMap { it.children }.filterIsInstance<AstTableRow>()
        // A table with no rows draws nothing, which also keeps cells.first() below from throwing.
        if (rows.isEmpty()) return
        // Each cell becomes a composable lambda, drawn wherever the table composable places it;
        // header cells are bold.
        val cells = rows.map { row ->
            row.children.filterIsInstance<AstTableCell>().map { cell ->
                @Composable {
                    RichText(inline(cell), LocalTextStyle.current, Modifier.padding(8.dp), if (cell.header) FontWeight.Bold else null)
                }
            }
        }
        // On a 400dp-wide screen a cell may be at most 280dp wide, given in pixels.
        val maxCellWidth = with(LocalDensity.current) { (LocalConfiguration.current.screenWidthDp.dp * 0.7f).roundToPx() }
        val lineColor = MaterialTheme.colorScheme.outline
        // The column count is the first row's cell count.
        TableComposables.Table(
            cells.first().size,
            cells,
            false,
            { layout ->
                Modifier.drawBehind {
                    val strokeWidth = 1.dp.toPx()
                    // One horizontal line is drawn at each row offset the table layout reports,
                    // and one vertical line at each column offset.
                    for (y in layout.rowOffsets) drawLine(lineColor, Offset(0f, y as Float), Offset(size.width, y), strokeWidth)
                    for (x in layout.columnOffsets) drawLine(lineColor, Offset(x as Float, 0f), Offset(x, size.height), strokeWidth)
                }
            },
            1f,
            ChartLayoutMeasure(maxCellWidth),
            Modifier.horizontalScroll(rememberScrollState()),
        )
    }

    /**
     * Builds one block's text from its children; styles nest, so emphasis inside a link keeps both
     * the emphasis and the link.
     */
    fun inline(node: AstNode): AnnotatedString = buildAnnotatedString { node.children.forEach { appendInline(it) } }

    private fun AnnotatedString.Builder.appendInline(node: AstNode) {
        // The node renderer sees each node first; the lambda holds the default styling and runs
        // only if the renderer calls it.
        nodeRenderer(scope, node, this) {
            when (node) {
                is AstText -> append(if (options.enableSmartQuotes) smartQuotes(node.literal) else node.literal)
                is AstCode -> withStyle(SpanStyle(fontFamily = FontFamily.Monospace)) { append(node.literal) }
                is AstEmphasis -> withStyle(SpanStyle(fontStyle = FontStyle.Italic)) { node.children.forEach { appendInline(it) } }
                is AstStrongEmphasis -> withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { node.children.forEach { appendInline(it) } }
                is AstStrikethrough -> withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) { node.children.forEach { appendInline(it) } }
                is AstLink -> withLink(LinkAnnotation.Url(node.destination, TextLinkStyles(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline)))) {
                    // Link children are appended inside withLink, so their text carries the URL
                    // annotation and the link style.
                    node.children.forEach { appendInline(it) }
                }
                is AstSoftLineBreak -> append(' ')
                is AstHardLineBreak -> append('\n')
                is AstHtmlInline -> if (options.allowRawHtml) append(node.literal)
                else -> node.children.forEach { appendInline(it) }
            }
        }
    }

    /** Straight quotes as typographic ones: opening after a space, an opening bracket or at the start. */
    private fun smartQuotes(text: String): String = buildString {
        // Each quote checks the original previous character, not a converted one. In say "hi" the
        // first quote follows a space and opens, and the second follows i and closes.
        text.forEachIndexed { i, c ->
            val opening = i == 0 || text[i - 1].isWhitespace() || text[i - 1] in "([{"
            append(when (c) {
                '"' -> if (opening) '\u201C' else '\u201D'
                '\'' -> if (opening) '\u2018' else '\u2019'
                else -> c
            })
        }
    }
}
