/*
 * Commonmark node that accumulates literal text in an initially empty StringBuilder; accept does
 * nothing.
 */
package ast

import org.commonmark.node.Node
import org.commonmark.node.Visitor

class LiteralBuilder : Node() {
    val builder = StringBuilder("")

    override fun accept(visitor: Visitor) {}

    /**
     * A builder holding "ab" yields "literal=ab".
     */
    override fun toStringAttributes(): String {
        val string = builder.toString()
        return "literal=$string"
    }
}
