package paragraphs

/** One line or paragraph of laid-out text: its character range, its line range and its top and bottom. */
data class LineRange(val start: Int, val end: Int, val lineStart: Int, val lineEnd: Int, val top: Float, val bottom: Float)
