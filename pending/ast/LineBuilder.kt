package ast

import node.Node
import visitor.Visitor

class LineBuilder(initialLine: String) : Node() {

    /**
     * The StringBuilder is seeded with initialLine, so later edits change it in place.
     */
    val line = StringBuilder(initialLine)

    override fun accept(visitor: Visitor) {}
}
