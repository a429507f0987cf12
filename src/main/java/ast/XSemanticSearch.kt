/*
 * Serializable tool search that holds a query, a result limit, a minimum score threshold, and
 * optional date and username filters.
 */
package ast

import kotlinx.serialization.Serializable

/**
 * Only toolId has a default value, which is null.
 */
@Serializable
data class XSemanticSearch(
    val query: String,
    val limit: Int,
    val minScoreThreshold: Double,
    val fromDate: String?,
    val toDate: String?,
    val excludeUsernames: ArrayList<String>?,
    val usernames: ArrayList<String>?,
    val toolId: String? = null,
) : ToolSearch
