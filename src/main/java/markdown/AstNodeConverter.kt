/*
 * Turns a commonmark tree into the app's markdown tree with one recursive function. Each node is
 * mapped to its app node, its children are converted under it in sibling order, and the finished
 * node attaches itself to the parent it was given. The root call passes no parent and gets the
 * whole tree back as its result.
 */
package markdown

import app.ast.custom.FollowUpItem
import app.ast.custom.MathInline
import ast.AstBlockQuote
import ast.AstBulletList
import ast.AstCode
import ast.AstDocument
import ast.AstEmphasis
import ast.AstFencedCodeBlock
import ast.AstGrokRenderInline
import ast.AstHardLineBreak
import ast.AstHeading
import ast.AstHtmlBlock
import ast.AstHtmlInline
import ast.AstImage
import ast.AstIndentedCodeBlock
import ast.AstLink
import ast.AstListItem
import ast.AstMath
import ast.AstNode
import ast.AstOrderedList
import ast.AstParagraph
import ast.AstSoftLineBreak
import ast.AstStrikethrough
import ast.AstStrongEmphasis
import ast.AstTableBody
import ast.AstTableCell
import ast.AstTableHeader
import ast.AstTableRoot
import ast.AstTableRow
import ast.AstText
import ast.AstThematicBreak
import ast.LineBuilder
import ast.Unknown
import org.commonmark.ext.gfm.strikethrough.Strikethrough
import org.commonmark.ext.gfm.tables.TableBlock
import org.commonmark.ext.gfm.tables.TableBody
import org.commonmark.ext.gfm.tables.TableCell
import org.commonmark.ext.gfm.tables.TableHead
import org.commonmark.ext.gfm.tables.TableRow
import org.commonmark.node.BlockQuote
import org.commonmark.node.BulletList
import org.commonmark.node.Code
import org.commonmark.node.Document
import org.commonmark.node.Emphasis
import org.commonmark.node.FencedCodeBlock
import org.commonmark.node.HardLineBreak
import org.commonmark.node.Heading
import org.commonmark.node.HtmlBlock
import org.commonmark.node.HtmlInline
import org.commonmark.node.Image
import org.commonmark.node.IndentedCodeBlock
import org.commonmark.node.Link
import org.commonmark.node.ListItem
import org.commonmark.node.Node
import org.commonmark.node.OrderedList
import org.commonmark.node.Paragraph
import org.commonmark.node.SoftLineBreak
import org.commonmark.node.StrongEmphasis
import org.commonmark.node.Text
import org.commonmark.node.ThematicBreak

/**
 * Captures the double-quoted value after a type attribute; for example, text holding type = "card"
 * gives card, and text without one gives no match and a null type.
 */
private val renderType = Regex("""\btype\s*=\s*"([^"]*)"""")

/**
 * Converts commonmark's [node] and everything below it into the app's markdown tree, hung under
 * [parentNode]. Nodes the app doesn't show (link reference definitions, tool usage cards) give null
 * and are left out.
 */
internal fun convert(node: Node?, parentNode: AstNode?, @Suppress("UNUSED_PARAMETER") previousNode: AstNode?): AstNode? {
    // Missing commonmark values get fixed defaults: a bullet marker of -, an ordered list starting
    // at 1 with a period, a fence of three backticks with empty info, and empty link and image
    // titles.
    val astNode: AstNode =
        when (node) {
            // A null node returns at once, before any child is read.
            null -> return null
            is Document -> AstDocument()
            is Paragraph -> AstParagraph()
            is Heading -> AstHeading(node.level)
            is BlockQuote -> AstBlockQuote()
            is BulletList -> AstBulletList(node.marker ?: "-")
            is OrderedList -> AstOrderedList(node.markerStartNumber ?: 1, node.markerDelimiter ?: ".")
            is ListItem -> AstListItem()
            is ThematicBreak -> AstThematicBreak()
            is SoftLineBreak -> AstSoftLineBreak()
            is HardLineBreak -> AstHardLineBreak()
            is Text -> AstText(node.literal)
            is Code -> AstCode(node.literal)
            is Emphasis -> AstEmphasis(node.openingDelimiter)
            is StrongEmphasis -> AstStrongEmphasis(node.openingDelimiter)
            is Strikethrough -> AstStrikethrough(node.openingDelimiter)
            is Link -> AstLink(node.destination, node.title ?: "")
            is Image -> AstImage(node.title ?: "", node.destination)
            is FencedCodeBlock ->
                AstFencedCodeBlock(node.fenceCharacter ?: "`", node.openingFenceLength ?: 3, node.info ?: "", node.fenceIndent, node.literal)
            is IndentedCodeBlock -> AstIndentedCodeBlock(node.literal)
            is HtmlBlock -> AstHtmlBlock(node.literal)
            is HtmlInline -> AstHtmlInline(node.literal)
            is TableBlock -> AstTableRoot()
            is TableHead -> AstTableHeader()
            is TableBody -> AstTableBody()
            is TableRow -> AstTableRow()
            is TableCell -> AstTableCell(node.isHeader, node.alignment?.name)
            is FollowUpItem ->
                AstGrokRenderInline(Unknown(renderType.find(node.text)?.groupValues?.get(1), null), node.text)
            is MathInline -> AstMath(node.text, display = false)
            is LineBuilder -> AstMath(node.line.toString().trim(), display = true)
            else -> return null
        }
    // This is reached only for mapped kinds. The else branch returns before the loop, so an
    // unmapped node drops its whole subtree, children included.
    var child = node.firstChild
    // Tracks the last child that converted; children that are dropped leave it unchanged.
    var previous: AstNode? = null
    while (child != null) {
        // Each child attaches itself to astNode inside its own call, so the children end up in the
        // same order as commonmark's siblings.
        convert(child, astNode, previous)?.let { previous = it }
        child = child.next
    }
    // A node attaches only after its own children are done, so its parent always receives it
    // complete. With a null parent, as in the root call, the node is only returned.
    if (parentNode != null) {
        astNode.parent = parentNode
        parentNode.children.add(astNode)
    }
    return astNode
}
