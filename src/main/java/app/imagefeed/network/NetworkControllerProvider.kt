/*
 * Dagger factory that builds a new NetworkController on each get(), reading the socket config,
 * event bus, scope and selection store from their providers at call time.
 */
package app.imagefeed.network

import app.network.SocketConfig
import app.imagine.socket.EventBus
import app.imagine.socket.SelectionStore
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

class NetworkControllerProvider(
    private val networkInfoProvider: Provider<SocketConfig>,
    private val sharedSocketManager: Provider<EventBus>,
    private val coroutineScope: dagger.internal.Provider<CoroutineScope>,
    private val settingsProvider: dagger.internal.Provider<SelectionStore>,
) : Factory<NetworkController> {
    /**
     * Nothing is cached here, so each call creates a controller that starts its own init
     * collectors.
     */
    override fun get(): NetworkController = NetworkController(
        socketConfig = networkInfoProvider.get(),
        scope = coroutineScope.get(),
        repository = sharedSocketManager.get(),
        settings = settingsProvider.get()
    )

    companion object
}
