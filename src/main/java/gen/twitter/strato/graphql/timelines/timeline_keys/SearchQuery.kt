/*
 * Serializable search query: raw text, empty by default, and an optional query source.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable
import search.QuerySource

@Serializable
data class SearchQuery(
    val rawQuery: String = "",
    val querySource: QuerySource? = null,
)
