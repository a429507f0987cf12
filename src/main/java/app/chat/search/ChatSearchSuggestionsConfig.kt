/*
 * Holds the tunables for chat search suggestions as one immutable data class with a default for
 * every field.
 */
package app.chat.search

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes

/**
 * Value class for search suggestion limits and timings. Equality and hashing cover all five
 * fields.
 */
data class ChatSearchSuggestionsConfig(
    // Defaults: 150 milliseconds debounce, queries of 1 to 50 characters, at most 5 suggestions,
    // and a one-minute memory cache expiration.
    val debounceTimeout: Duration = 150.milliseconds,
    val minCharacters: Int = 1,
    val maxCharacters: Int = 50,
    val maxSuggestions: Int = 5,
    val memoryCacheExpiration: Duration = 1.minutes,
) {
    /**
     * The text lists the fields in its own order, not the constructor's, and labels
     * memoryCacheExpiration as memoryCacheExpirationTimeout.
     */
    override fun toString(): String =
        "ChatSearchSuggestionsConfig(minCharacters=$minCharacters, maxCharacters=$maxCharacters, " +
            "debounceTimeout=$debounceTimeout, memoryCacheExpirationTimeout=$memoryCacheExpiration, " +
            "maxSuggestions=$maxSuggestions)"
}
