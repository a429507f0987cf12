package app.lifecycle2

/** The main-thread coroutine context of a component's dependencies. */
typealias MainContext = app.coroutines.CoroutineContextProvider
