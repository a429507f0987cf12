package app.ast

/** The markdown tree's node under the name the rich-text renderer (app/ui7) gives it. */
typealias AstNode = ast.AstNode
