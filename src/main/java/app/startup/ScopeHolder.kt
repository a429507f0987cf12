/*
 * Runs a startup loader on demand and remembers that it finished.
 */
package app.startup

import kotlin.coroutines.CoroutineContext

/**
 * What the app loads once at its start, on [context]: [load] runs the loader the first time and
 * marks the holder loaded; later calls do nothing.
 */
class ScopeHolder(val context: CoroutineContext, private val loader: suspend () -> Unit) {
    @Volatile
    var isLoaded: Boolean = false
        private set

    suspend fun load() {
        if (isLoaded) return
        loader()
        // The flag is set only after the loader returns, so a loader that throws leaves it false
        // and runs again on the next call.
        isLoaded = true
    }
}
