/*
 * Outcome holding a stable key and a list of summary lines.
 */
package app.chat3

data class Summary(
    override val stableKey: String,
    val summaryLines: List<Any?>
) : ChatOutcome()
