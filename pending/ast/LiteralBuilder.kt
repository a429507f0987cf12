package ast

import node.Node
import visitor.Visitor

class LiteralBuilder : Node() {
    val builder = StringBuilder("")

    /**
     * A no-op, so visiting this node triggers no visitor callback at all.
     */
    override fun accept(visitor: Visitor) {}

    override fun attributeString(): String {
        val string = builder.toString()
        return "literal=$string"
    }
}
