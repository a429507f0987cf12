package app.imagine.socket

import kotlinx.coroutines.CoroutineScope
import o7.runSuspendCatching
import kotlin.coroutines.EmptyCoroutineContext

// Waits for the connected state and returns the outcome as a Result
internal class ConnectRunner(
    private val owner: SharedImagineSocketManager
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(
        scope: CoroutineScope
    ): Result<Unit> {
        val collector = StateCollector(scope, owner)
        // The wait runs through runSuspendCatching, so the caller gets its outcome as a Result,
        // success once connected.
        return runSuspendCatching(EmptyCoroutineContext, collector)
    }
}
