/*
 * Collects the repository's feed-source events until cancelled, handing each one to a
 * CollectEventsAction bound to that repository.
 */
package app.imagefeed3

import kotlinx.coroutines.CoroutineScope

internal class CollectEventsLambda(
    private val instance: ImageFeedRepository,
) : suspend (CoroutineScope) -> Nothing {
    override suspend fun invoke(scope: CoroutineScope): Nothing {
        // The Nothing return type means this collection never completes normally; it ends only by
        // cancellation or an exception.
        instance.feedSource.eventHub.events.collect(CollectEventsAction(instance))
    }
}
