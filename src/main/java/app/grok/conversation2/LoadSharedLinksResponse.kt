/*
 * Pairs an untyped item list with a nullable cursor, in the same shape as LoadHistoryResponse.
 */
package app.grok.conversation2

data class LoadSharedLinksResponse(
    val items: ArrayList<Any>,
    val cursor: String?,
)
