/*
 * Serializable tool search holding a query and a count, with toolId defaulting to null.
 */
package ast

import kotlinx.serialization.Serializable

@Serializable
data class XUserSearch(
    val query: String,
    val count: Int,
    val toolId: String? = null
) : ToolSearch
