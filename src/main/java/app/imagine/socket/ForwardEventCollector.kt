package app.imagine.socket

import app.imagine.model.SocketEvent

/**
 * Emits a single event into the bus's event flow.
 */
class ForwardEventCollector(
    private val bus: EventBus,
    private val event: SocketEvent
) {
    /**
     * This never suspends, because eventFlow drops its oldest buffered event once 64 are waiting.
     */
    suspend fun run() {
        bus.eventFlow.emit(event)
    }
}
