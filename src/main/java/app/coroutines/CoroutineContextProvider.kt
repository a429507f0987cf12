package app.coroutines

import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

/**
 * Hands the classes the graph builds one coroutine context (the main, main-immediate, I/O or
 * default one): the graph's coroutines.MainContextProvider, IoContextProvider, ... are these.
 */
typealias CoroutineContextProvider = Provider<CoroutineContext>
