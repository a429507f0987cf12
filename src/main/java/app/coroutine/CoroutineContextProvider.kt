package app.coroutine

/** The coroutine context provider under the package the root's dependencies import it from (NAMES.md). */
typealias CoroutineContextProvider = app.coroutines.CoroutineContextProvider
