/*
 * Builds the caching suggestion source around the lazily injected source and config loader, so
 * each get starts with a new, empty cache.
 */
package app.chat.search

import app.time.TimeProvider
import dagger.Lazy
import javax.inject.Provider

/** Provides an instance of [CachedSuggestionsRepo]. */
class CachedSuggestionsRepoProvider(
    private val repo: Lazy<SearchSuggestionSource>,
    private val config: Provider<SearchSuggestionsConfigLoader>,
) : Provider<SearchSuggestionSource> {
    override fun get(): SearchSuggestionSource {
        return CachedSuggestionsRepo(repo.get(), config.get(), TimeProvider())
    }
}
