package app.mediaheader

/**
 * An id-dispatched lambda of the first commit (as app.chat.search.SwitchFunction2) whose bodies no
 * file of the first commit shows; only its construction is called (kind 12, by the rich-text node
 * renderer, handed to app.markdown.render.renderMarkdownNode, which does not call it).
 */
class SwitchFunction(val id: Int)
