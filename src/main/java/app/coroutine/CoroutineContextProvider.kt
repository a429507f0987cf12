package app.coroutine

/** The coroutine context provider under the package the root's dependencies import it from. */
typealias CoroutineContextProvider = app.coroutines.CoroutineContextProvider
