/*
 * Supplies the network-backed suggestion source to injection, building it from the lazily held
 * HTTP client and an I/O coroutine context.
 */
package app.chat.search

import javax.inject.Provider as ValueProvider
import dagger.Lazy
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import okhttp3.OkHttpClient

/** Provides an instance of [BingGrokSearchSuggestionsRepo]. */
class BingGrokSearchSuggestionsRepoProvider(
    private val client: Lazy<OkHttpClient>,
    private val ioContext: ValueProvider<CoroutineContext>,
) : Provider<SearchSuggestionSource> {
    override fun get(): SearchSuggestionSource {
        // Every call builds a new repo, and the client and context are fetched only when get runs.
        return BingGrokSearchSuggestionsRepo(client.get(), ioContext.get())
    }
}
