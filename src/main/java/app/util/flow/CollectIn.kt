package app.util.flow

import app.coroutines.collectIn as collectInScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** Collects the flow in [scope] with [action] (the app's app.coroutines.collectIn, under the feed repository's name). */
fun <T> Flow<T>.collectIn(scope: CoroutineScope, action: suspend (T) -> Unit) = collectInScope(scope, action)
