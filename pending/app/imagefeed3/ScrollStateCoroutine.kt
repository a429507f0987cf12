/*
 * Starts a scroll request when the feed arguments hold a non-blank query; otherwise it loads the
 * feed source and collects its public feed into the repository.
 */
package app.imagefeed3

import app.imagefeed.model.FeedKind
import app.ui.compose.ComposeHelpers
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

class ScrollStateCoroutine(
    private val repository: ImageFeedRepository,
) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        val query = repository.feedArgs?.query
        val seed = if (!query.isNullOrBlank()) {
            query
        } else null
        if (seed != null) {
            // Each scroll request gets a fresh random id, so repeated calls never reuse one.
            repository.requestFeed(seed, FeedKind.SCROLL, UUID.randomUUID().toString())
        } else {
            repository.feedSource.loader.load()
            val feedSource = repository.feedSource
            // Kind 2 makes the collector read each value as an ImageEditItem.
            ComposeHelpers.launchCollect(feedSource.publicFeed, repository.scope, ImageResponseCollector(repository, 2))
        }
    }
}
