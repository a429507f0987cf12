/*
 * Wraps a suspending call in a Result, running it on the given context.
 */
package o7

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

/** Runs [block] on [context] and gives its value or failure as a Result; a cancellation is not caught. */
suspend fun <T> runSuspendCatching(context: CoroutineContext, block: suspend () -> T): Result<T> =
    try {
        Result.success(withContext(context) { block() })
    } catch (e: CancellationException) {
        // Rethrown so the calling coroutine still ends on cancellation; turned into a failure, it
        // would let cancelled work go on.
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
