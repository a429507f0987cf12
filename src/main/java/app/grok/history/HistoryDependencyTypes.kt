/*
 * Names the provider types that the dependency holder uses. The two factory providers are untyped,
 * so readers cast their values to the factory they expect.
 */
package app.grok.history

import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

// The types HistoryDependencies names: the graph's providers (the main list's and the searches'
// factories are a MainComponentFactory and a SearchComponentFactory).
typealias CoroutineContextProvider = Provider<out CoroutineContext>
typealias ComponentFactory = Provider<*>
typealias ContentFactory = Provider<*>

/** SearchScreen's companion. */
class SearchDefaults
