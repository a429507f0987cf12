/*
 * Creates a new suggestion config loader on every get, backed by the feature config repository,
 * which dagger Lazy resolves on first use.
 */
package app.chat.search

import app.feedback.FeatureConfigRepository
import dagger.Lazy
import javax.inject.Provider

/** Provides an instance of [SearchSuggestionsConfigLoader]. */
class SearchSuggestionsConfigLoaderProvider(
    private val featureConfigRepository: Lazy<FeatureConfigRepository>
) : Provider<SearchSuggestionsConfigLoader> {
    override fun get(): SearchSuggestionsConfigLoader {
        return SearchSuggestionsConfigLoader(featureConfigRepository.get())
    }
}
