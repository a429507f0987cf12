package app.chat3

/**
 * steps is untyped and sources holds a count, not a list.
 */
data class DeepSearchItem(
    val steps: List<Any>,
    val sources: Int,
    val streamingSince: uf.i_2?,
    val isExpanded: Boolean,
)
