package markdown

internal class MarkdownPipeline(options: MarkdownParseOptions) {
  val parseState: Sg.a_2

  init {
    val builder = Sg.a_2()
    // listOfNotNull drops the null entry, so the optional extension is added only when the options
    // enable it.
    val extensions =
      listOfNotNull<Hg.a_2>(
        Kg.b_2(1),
        Kg.b_2(0),
        cc.e_2(),
        dc.d_2(),
        bc.e_2(),
        if (options.optionalExtensionEnabled) Ig.a_2() else null,
      )

    // Only parser extensions take part in configuring the builder
    extensions.forEach { extension -> if (extension is Sg.b_2) extension.a(builder) }
    parseState = Sg.a_2(builder)
  }
}
