/*
 * Supplies the three standard coroutine dispatchers as injectable providers, so callers receive a
 * context by role instead of naming Dispatchers directly.
 */
package coroutines

import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** The dispatcher for blocking work: files, the data store, audio encoding. */
class IoContextProvider : Provider<CoroutineContext> {
    override fun get(): CoroutineContext = Dispatchers.IO
}

/** The dispatcher for CPU work. */
class DefaultContextProvider : Provider<CoroutineContext> {
    override fun get(): CoroutineContext = Dispatchers.Default
}

/** The main thread's dispatcher: UI state, permission requests, the voice recorder's state. */
class MainContextProvider : Provider<CoroutineContext> {
    /**
     * Dispatchers.Main needs a main-thread dispatcher on the classpath; without one, using it
     * throws.
     */
    override fun get(): CoroutineContext = Dispatchers.Main
}
