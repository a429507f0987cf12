/*
 * Fetches search suggestions off the caller's thread. Each call moves to dispatcher with
 * withContext and runs one fetch object, whose outcome comes back as a FailureResult.
 */
package app.chat.search

import android.net.Uri
import app.result.FailureResult
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient

/**
 * Search suggestions from the suggestions service ([SUGGESTIONS_URI], `?q=` the query) over the
 * app's HTTP client: each fetch runs a [FetchSuggestionsLambda] on [dispatcher] (the I/O context).
 * Its Java form, `SearchSuggestionSourceImpl`, stays in pending/ (one copy is built).
 */
class BingGrokSearchSuggestionsRepo(
    val repository: OkHttpClient,
    val dispatcher: CoroutineContext,
) : SearchSuggestionSource {

    /**
     * The call suspends until the fetch completes on dispatcher, then resumes in the caller's
     * context.
     */
    override suspend fun fetchSuggestions(query: String): FailureResult<List<String>> =
        withContext(dispatcher) { FetchSuggestionsLambda(this@BingGrokSearchSuggestionsRepo, query).invoke() }

    companion object {
        val SUGGESTIONS_URI: Uri = Uri.parse("https://app.example/suggestions")

        /** Reads the service's JSON, leaving out keys the app doesn't know. Shared by every instance. */
        val suggestionsFlow = Json { ignoreUnknownKeys = true }
    }
}
