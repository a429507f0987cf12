/*
 * Declares the one operation a suggestion source offers, returning failures as values.
 */
package app.chat.search

import app.result.FailureResult

interface SearchSuggestionSource {
  /**
   * Takes a query string and returns the suggestions' display texts, in suspending style.
   */
  suspend fun fetchSuggestions(query: String): FailureResult<List<String>>
}
