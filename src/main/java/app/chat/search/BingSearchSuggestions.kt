/*
 * Holds the suggestion groups decoded from a suggestions response, defaulting to an empty list,
 * and keeps in its companion the list serializer that the custom serializer uses for element 0.
 */
package app.chat.search

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = BingSearchSuggestionsSerializer::class)
data class BingSearchSuggestions(
    val suggestionGroups: List<BingSearchSuggestionGroup> = emptyList()
) {
    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        val serializers: Array<Lazy<KSerializer<List<BingSearchSuggestionGroup>>>> =
            arrayOf(
                lazy(LazyThreadSafetyMode.PUBLICATION) {
                    ListSerializer(BingSearchSuggestionGroup.serializer())
                }
            )
    }
}
