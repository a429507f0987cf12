/*
 * Wires the imagine socket for a user. The HTTP client feeds a client holder, the holder feeds the
 * socket, and the socket and the user scope feed the event bus. A separate factory builds the
 * feed's selection store in that scope. Each get builds a new imagine provider around javax
 * providers, adapted to the Dagger types those providers take.
 */
package sockets

import app.feedback.AnalyticsTracker
import app.imagine.socket.ClientProvider
import app.imagine.socket.EventBus
import app.imagine.socket.EventBusFactory
import app.imagine.socket.ImagineSocket
import app.imagine.socket.ImagineSocketProvider
import app.imagine.socket.ScopeProvider
import app.imagine.socket.SelectionStore
import app.imagine.socket.StateHolder
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

/** The imagine socket's HTTP client holder (app.imagine.socket.ClientProvider) on the user's socket client. */
class SocketClientFactory(private val okHttpClient: Provider<OkHttpClient>) : Provider<StateHolder> {
    override fun get(): StateHolder = ClientProvider(okHttpClient).get()
}

/** The imagine socket (app.imagine.socket.ImagineSocketProvider) on the client holder. */
class SocketConnectionFactory(private val client: Provider<StateHolder>) : Provider<ImagineSocket> {
    /**
     * The lambda fetches the holder only when the socket provider calls it, not when this factory
     * is built.
     */
    override fun get(): ImagineSocket = ImagineSocketProvider(Factory { client.get() }).get()
}

/** The user's shared socket manager: the imagine socket's bus (app.imagine.socket.EventBusFactory) in the user's scope. */
class SharedSocketManagerFactory(
    private val ioContext: Provider<CoroutineContext>,
    private val analytics: Provider<AnalyticsTracker>,
    private val userScope: Provider<CoroutineScope>,
    private val socket: Provider<ImagineSocket>,
) : Provider<EventBus> {
    override fun get(): EventBus {
        // The user scope is read once, and that single instance is wrapped for both the bus and
        // its ScopeProvider, so both work in the same scope.
        val scope = InstanceFactory.create(userScope.get()) as InstanceFactory<CoroutineScope>
        return EventBusFactory(ioContext, analytics, scope, ScopeProvider(scope), Factory { socket.get() }).get()
    }
}

/** Who shows the image feed now (app.imagine.socket.SelectionStore), in the user's scope. */
class ConnectivityMonitorFactory(private val userScope: Provider<CoroutineScope>) : dagger.internal.Provider<SelectionStore> {
    /**
     * The user scope is read at each get, so each store runs in the scope the provider gives at
     * that moment.
     */
    override fun get(): SelectionStore = SelectionStore(userScope.get())
}
