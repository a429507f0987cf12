/*
 * Display state of a deep search block: steps, source count, streaming start, expansion.
 */
package app.chat3

data class DeepSearchItem(
    val steps: List<Any>,
    val sources: Int,
    val streamingSince: kotlin.time.Instant?,
    val isExpanded: Boolean,
)
