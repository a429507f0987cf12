/*
 * Pairs a list of history images with a nullable cursor, which MediaGrokHistoryRepository always
 * sets to null.
 */
package app.grok.conversation2

import history.HistoryImage

data class LoadHistoryResponse(
    val items: ArrayList<HistoryImage>,
    val cursor: String?,
)
