/*
 * Serializable render metadata with an optional card id and citation id.
 */
package ast

import kotlinx.serialization.Serializable

@Serializable
data class RenderInlineCitation(
    val cardId: String?,
    val citationId: String?
): RenderMetadata
