package app.ui.table

/** The width of a table column: a fixed size ([FixedSize]) or a share of the rest ([FlexibleSize]). */
interface TableSize

/** The horizontal alignment of a table cell's content ([AlignStart], [AlignEnd]). */
interface TableAlignment
