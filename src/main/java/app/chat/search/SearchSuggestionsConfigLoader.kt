/*
 * Reads the search suggestion feature config into a ChatSearchSuggestionsConfig, using that
 * class's own defaults for any missing key. Two entries are durations: debounce_timeout_millis is
 * read in milliseconds and memory_cache_expiration_timeout_seconds in seconds.
 */
package app.chat.search

import app.feedback.FeatureConfigRepository
import app.feedback.OfferKey
import kotlin.time.toDuration as durationOfScaled
import kotlin.time.DurationUnit

class SearchSuggestionsConfigLoader(
    private val featureConfig: FeatureConfigRepository
) {
    suspend fun loadConfig(): ChatSearchSuggestionsConfig {
        val default = ChatSearchSuggestionsConfig()
        val config = featureConfig.getConfig(OfferKey.ANDROID_CHAT_SEARCH_SUGGESTIONS)
        // Duration values accept any numeric type and drop fractions, so 2.9 seconds becomes 2
        // seconds, while a non-numeric value falls back to the default.
        return ChatSearchSuggestionsConfig(
            debounceTimeout =
            ((config.values["debounce_timeout_millis"] as? Number)?.toLong()
                ?: default.debounceTimeout.inWholeMilliseconds)
                .durationOfScaled(DurationUnit.MILLISECONDS),
            minCharacters = config.getInt("min_characters", default.minCharacters),
            maxCharacters = config.getInt("max_characters", default.maxCharacters),
            maxSuggestions = config.getInt("max_suggestions", default.maxSuggestions),
            memoryCacheExpiration =
            ((config.values["memory_cache_expiration_timeout_seconds"] as? Number)?.toLong()
                ?: default.memoryCacheExpiration.toLong(DurationUnit.SECONDS))
                .durationOfScaled(DurationUnit.SECONDS)
        )
    }
}
