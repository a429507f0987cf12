/*
 * Holds one IoContextProvider in a JVM static field, created on first use of the object and shared
 * by every reader.
 */
package dispatch

import coroutines.IoContextProvider
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

/** The process's IO dispatcher, as the voice session's factory reads it: the app's [IoContextProvider]. */
object DispatcherProvider {
    @JvmField val instance: Provider<CoroutineContext> = IoContextProvider()
}
