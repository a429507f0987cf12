/*
 * Runs a suspend call and wraps its outcome in a Result, but lets cancellation propagate, which
 * the standard runCatching would swallow.
 */
package app.util

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.withContext

/**
 * Runs [block] in [context] and returns its outcome as a Result; a cancellation is not caught but
 * passed on, so a cancelled caller stops.
 */
suspend fun <T> suspendRunCatching(context: CoroutineContext, block: suspend () -> T): Result<T> =
    try {
        Result.success(withContext(context) { block() })
    } catch (cancelled: CancellationException) {
        // Rethrown so that structured cancellation still reaches the caller.
        throw cancelled
    } catch (error: Throwable) {
        Result.failure(error)
    }
