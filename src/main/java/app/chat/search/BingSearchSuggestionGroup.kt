/*
 * Serializable group of search suggestions whose list decodes as empty, not null, when the field
 * is absent.
 */
package app.chat.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.chat.searchsuggestions.BingGrokSearchSuggestionsRepo.BingSearchSuggestionGroup")
data class BingSearchSuggestionGroup(
    val searchSuggestions: List<BingSearchSuggestion> = emptyList(),
)
