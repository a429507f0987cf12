/*
 * Builds the search suggestion source and its config loader. Each underlying provider gets a
 * Dagger lazy wrapped around a double-checked provider, so the dependency is not resolved until it
 * is first used.
 */
package suggestions

import app.chat.search.BingGrokSearchSuggestionsRepoProvider
import app.chat.search.SearchSuggestionSource
import app.chat.search.SearchSuggestionsConfigLoader
import app.chat.search.SearchSuggestionsConfigLoaderProvider
import app.feedback.FeatureConfigRepository
import dagger.internal.DoubleCheck
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import okhttp3.OkHttpClient

/** The search suggestions service on the user's HTTP client. */
class SuggestionsRepoFactory(
    private val httpClient: Provider<OkHttpClient>,
    private val ioContext: Provider<CoroutineContext>,
) : Provider<SearchSuggestionSource> {
    override fun get(): SearchSuggestionSource =
        BingGrokSearchSuggestionsRepoProvider(DoubleCheck.lazy(DoubleCheck.provider(httpClient)), ioContext).get()
}

/** How long suggestions stay cached and whether they show, from the remote config. */
class SuggestionsConfigFactory(private val featureConfigRepository: Provider<FeatureConfigRepository>) : Provider<SearchSuggestionsConfigLoader> {
    /**
     * The feature config repository is wrapped the same way, so each loader gets its own deferred,
     * cached repository.
     */
    override fun get(): SearchSuggestionsConfigLoader =
        SearchSuggestionsConfigLoaderProvider(DoubleCheck.lazy(DoubleCheck.provider(featureConfigRepository))).get()
}
