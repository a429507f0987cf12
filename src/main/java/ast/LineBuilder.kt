/*
 * Commonmark node that grows one line of text in a StringBuilder seeded with the initial line;
 * accept does nothing.
 */
package ast

import org.commonmark.node.Node
import org.commonmark.node.Visitor

class LineBuilder(initialLine: String) : Node() {

    val line = StringBuilder(initialLine)

    override fun accept(visitor: Visitor) {}
}
