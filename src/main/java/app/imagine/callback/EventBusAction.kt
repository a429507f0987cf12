/*
 * Each call launches bus.connect() in the bus's scope and context, returning without waiting for
 * the connection.
 */
package app.imagine.callback

import app.imagine.socket.EventBus
import kotlinx.coroutines.launch

/** The bus's connect action: opens the imagine socket on the bus's scope. */
class EventBusAction(val kind: Int, val bus: EventBus) : () -> Unit {
    override fun invoke() {
        bus.scope.launch(bus.coroutineContext) { bus.connect() }
    }
}
