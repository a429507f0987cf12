package app.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The values of a state that starts empty, once there are some: [upstream] without its nulls.
 * ([variant] is the index of the shrunk filter class the callers name; this is its variant 1.)
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun <T : Any> SettingsFlow(upstream: Flow<T?>, variant: Int): Flow<T> = upstream.filterNotNull()
