package app.ast.custom

import org.commonmark.node.CustomNode

/** A `<grok:render ...>` tag met inline in a reply, [text] from the tag's start up to its closing tag. */
class FollowUpItem(@JvmField val text: String) : CustomNode()

/** Inline math of a reply, [text] from `\(` up to the closing `\)`. */
class MathInline(@JvmField val text: String) : CustomNode()
