/*
 * Builds one commonmark Parser from a fixed extension list, adding the autolink extension only
 * when optionalExtensionEnabled is set.
 */
package markdown

internal class MarkdownPipeline(options: MarkdownParseOptions) {
  val parseState: org.commonmark.parser.Parser

  init {
    val builder = org.commonmark.parser.Parser.Builder()
    // listOfNotNull drops the null left when autolink is off, so the list holds five or six
    // extensions.
    val extensions =
      listOfNotNull<org.commonmark.Extension>(
        Kg.InlineSyntaxExtension(1),
        Kg.InlineSyntaxExtension(0),
        org.commonmark.ext.gfm.tables.TablesExtension.create(),
        org.commonmark.ext.gfm.strikethrough.StrikethroughExtension.create(),
        bc.ToolUsageCardExtension(),
        if (options.optionalExtensionEnabled) org.commonmark.ext.autolink.AutolinkExtension.create() else null,
      )

    // Only parser extensions take part in configuring the builder
    extensions.forEach { extension -> if (extension is org.commonmark.parser.Parser.ParserExtension) extension.extend(builder) }
    parseState = builder.build()
  }
}
