/*
 * Data holding a query, an optional type and URL, and two result lists.
 */
package app.chat3

data class Decision(
    override val stableKey: String,
    val query: String,
    val type: DecisionType?,
    val url: String?,
    val searchResults: List<Any?>,
    val webSearchResults: List<Any?>
) : ChatOutcome()
