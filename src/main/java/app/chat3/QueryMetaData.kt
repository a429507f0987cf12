/*
 * Holds search, post, deep-search and card data, each empty by default.
 */
package app.chat3

data class QueryMetaData(
    val searchResults: List<Any> = emptyList(),
    val xPosts: List<Any> = emptyList(),
    val deepSearch: List<Any> = emptyList(),
    val cardData: Map<String, Any> = emptyMap(),
)
