/*
 * Wraps another suggestion source with an in-memory cache keyed by the exact query text. A
 * successful result is stored with a monotonic timestamp and returned to later calls while its age
 * is below the configured expiration. Otherwise the call goes to the delegate again. Failures are
 * never stored.
 */
package app.chat.search

import app.result.FailureResult
import app.result.ImageSuccess
import app.time.TimeProvider
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.TimeSource

class CachedSuggestionsRepo(
    private val delegate: SearchSuggestionSource,
    private val config: SearchSuggestionsConfigLoader,
    timeProvider: TimeProvider
) : SearchSuggestionSource {
    private val cache =
        ConcurrentHashMap<String, Pair<List<String>, TimeSource.Monotonic.ValueTimeMark>>()

    override suspend fun fetchSuggestions(query: String): FailureResult<List<String>> {
        val cached = getCachedSuggestions(query)
        return if (cached != null) {
            ImageSuccess(cached)
        } else {
            val result = delegate.fetchSuggestions(query)
            if (result is ImageSuccess) {
                cache[query] = result.value to TimeSource.Monotonic.markNow()
            }
            result
        }
    }

    suspend fun getCachedSuggestions(query: String): List<String>? {
        val entry = cache[query] ?: return null
        val (suggestions, time) = entry
        // The expiration is read on every lookup, so a changed setting also applies to entries
        // already stored.
        val expiration = config.loadConfig().memoryCacheExpiration
        return if (time.elapsedNow() < expiration) suggestions else null
    }
}
