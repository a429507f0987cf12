/*
 * Waits 400 ms, then calls the owner's submitSearch; cancelling the coroutine during the wait
 * skips the search.
 */
package app.grok.history

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

class DelayedSearchAction(private val owner: DefaultGrokHistoryComponent) {
    suspend operator fun invoke() {
        // Debounce before running the search.
        delay(400.milliseconds)
        owner.submitSearch()
    }
}
