/*
 * Runs the transport's negotiate step from a coroutine; the scope itself is unused.
 */
package app.livekit.rtc

import kotlinx.coroutines.CoroutineScope

/**
 * @suppress
 */
class SuspendAction(val transport: Transport) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        transport.negotiate()
    }
}
