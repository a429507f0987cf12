/*
 * A plain tree model for markdown: each node kind is a class with its own fields, and the tree
 * links live on the base class. Kinds that carry values are data classes, so their equality and
 * hashing use only those values, never parent or children; the other kinds compare by identity.
 */
package ast

/**
 * One node of a parsed markdown document. The subclasses tell the kind of node and carry its own
 * values; the links to the parent and the children are kept here, set by the converter from
 * commonmark's tree ([markdown.convert]).
 */
abstract class AstNode {
    /**
     * Only this module can set the parent, so code elsewhere can read the tree but cannot relink
     * it.
     */
    var parent: AstNode? = null
        internal set
    /**
     * Adding a child to this list does not set the child's parent; whoever builds the tree must
     * keep both sides in step.
     */
    val children: MutableList<AstNode> = mutableListOf()
}

/** A block-level node (a leaf block that holds its own text). */
abstract class AstBlock : AstNode()

/** What a `<grok:render>` tag asks to show ([RenderInlineCitation], [Unknown]). */
interface RenderMetadata

/** The search a tool usage card tells of ([XSemanticSearch], [XUserSearch]). */
interface ToolSearch

/** A node rendered by the app itself from its [metadata]. */
interface GrokRenderable {
    val metadata: RenderMetadata
}

class AstDocument : AstNode()
class AstParagraph : AstNode()
class AstBlockQuote : AstNode()
class AstListItem : AstNode()
/**
 * Among these kinds, only the thematic break is an AstBlock.
 */
class AstThematicBreak : AstBlock()
class AstSoftLineBreak : AstNode()
class AstHardLineBreak : AstNode()
/**
 * Two AstHeading(2) nodes are equal even when their children differ.
 */
data class AstHeading(val level: Int) : AstNode()
data class AstBulletList(val bulletMarker: String) : AstNode()
data class AstOrderedList(val startNumber: Int, val delimiter: String) : AstNode()
data class AstStrongEmphasis(val delimiter: String) : AstNode()
data class AstStrikethrough(val delimiter: String) : AstNode()
data class AstText(val literal: String) : AstNode()
data class AstCode(val literal: String) : AstNode()
data class AstLink(val destination: String, val title: String) : AstNode()
/** Math between `\(` and `\)`, or `\[` and `\]` ([display]), as written. */
data class AstMath(val literal: String, val display: Boolean) : AstNode()
class AstTableRoot : AstNode()
class AstTableHeader : AstNode()
class AstTableBody : AstNode()
class AstTableRow : AstNode()
data class AstTableCell(val header: Boolean, val alignment: String?) : AstNode()
