package markdown

/**
 * How [MarkdownPipeline] parses: [optionalExtensionEnabled] turns plain links (`https://...`,
 * e-mail addresses) in the text into links (commonmark's autolink extension).
 */
data class MarkdownParseOptions(val optionalExtensionEnabled: Boolean = true)
