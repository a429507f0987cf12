/*
 * Makes one blocking HTTP GET for a query and turns the outcome into a result. The URL is the
 * repo's suggestions URI with the query added as the q parameter, and the call goes through
 * repo.repository. I/O and decoding errors become ErrorResult, and a status outside 200 to 299 or
 * a missing body becomes a failure. A decoded body yields the display texts of the first
 * suggestion group.
 */
package app.chat.search

import app.common.failure
import app.result.ErrorResult
import app.result.FailureResult
import app.result.ImageSuccess
import java.io.IOException
import kotlinx.serialization.SerializationException
import okhttp3.Request

/** Requests suggestions for [query] and returns the display texts of the first group. */
class FetchSuggestionsLambda(
    private val repo: BingGrokSearchSuggestionsRepo,
    private val query: String,
) {

    suspend fun invoke(): FailureResult<List<String>> {
        val query = query
        return with(repo) {
            val response = try {
                val request =
                    Request.Builder()
                        .url(
                            BingGrokSearchSuggestionsRepo.SUGGESTIONS_URI.buildUpon()
                                .appendQueryParameter("q", query)
                                .toString()
                        )
                        .build()
                repository.newCall(request).execute()
            } catch (e: IOException) {
                return@with ErrorResult(e)
            }

            if (!response.isSuccessful) {
                // Example: a 503 reply gives a failure whose message ends with 503.
                return@with failure("Response was not successful ${response.code}")
            }

            val responseBody = response.body
            if (responseBody != null) {
                val responseString = responseBody.string()
                val searchSuggestions =
                    try {
                        BingGrokSearchSuggestionsRepo.suggestionsFlow.decodeFromString(
                            BingSearchSuggestions.serializer(),
                            responseString,
                        )
                    } catch (g: SerializationException) {
                        return@with ErrorResult(g)
                    }

                val firstGroup = searchSuggestions.suggestionGroups.firstOrNull()
                // Suggestions without displayText are dropped, and no groups or a null suggestion
                // list give an empty success, not a failure.
                val displayTexts =
                    firstGroup?.searchSuggestions?.mapNotNull { it.displayText }?.toList()
                        ?: emptyList()

                ImageSuccess(displayTexts)
            } else {
                failure("Missing response body")
            }
        }
    }
}
