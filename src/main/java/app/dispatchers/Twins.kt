package app.dispatchers

// The provider lives in package app.coroutines; this is its name here.
typealias CoroutineContextProvider = app.coroutines.CoroutineContextProvider
