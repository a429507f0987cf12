package app.compute

/** The graph's computation context (`AppComponent.computationContext`, the default dispatcher's provider). */
typealias ComputeContext = app.coroutines.CoroutineContextProvider
