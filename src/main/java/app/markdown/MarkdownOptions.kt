package app.markdown

/**
 * How [app.markdown.ui.Markdown] reads a text: raw HTML shown as written or left out, plain links
 * made links (commonmark's autolink extension), straight quotes shown as typographic ones.
 */
data class MarkdownOptions(val allowRawHtml: Boolean, val autoLinkUrls: Boolean, val enableSmartQuotes: Boolean)
