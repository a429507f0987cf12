package app.coroutines

import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

/** Hands the classes the graph builds one coroutine context (the main, main-immediate, I/O or default one). */
interface CoroutineContextProvider : Provider<CoroutineContext>
