/*
 * Loads the root's scope holder on the holder's own context unless it is already loaded.
 */
package app.childstack

import kotlinx.coroutines.withContext

class ReadyWaiter(private val component: RootComponent) {
    suspend fun run() {
        val holder = component.scopeHolder
        if (!holder.isLoaded) {
            withContext(holder.context) { holder.load() }
        }
    }
}
