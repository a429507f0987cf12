/*
 * Runs a FetchStateLambda for the same repository and id through runSuspendCatching with an empty
 * extra context, so the caller gets the outcome as a Result<Unit>.
 */
package app.imagefeed3

import app.coroutine.runSuspendCatching
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

internal class RetryFetchStateLambda(
    private val instance: ImageFeedRepository,
    private val id: String,
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        return runSuspendCatching(EmptyCoroutineContext, FetchStateLambda(scope, instance, id))
    }
}
