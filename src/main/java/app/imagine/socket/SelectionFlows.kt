/*
 * Turns a set of owners into a flag that is true while the set is not empty. It starts eagerly, so
 * the flag has a value before anyone collects it.
 */
package app.imagine.socket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** Whether any owner is registered, shared in [scope] (false until the first set is mapped). */
object SelectionFlows {
    /**
     * Lets Java callers reach it as a static method; {} maps to false and {a} to true.
     */
    @JvmStatic
    fun activeIn(owners: StateFlow<Set<Any>>, scope: CoroutineScope): StateFlow<Boolean> =
        owners.map { it.isNotEmpty() }.stateIn(scope, SharingStarted.Eagerly, false)
}

/** Companion holder of the Java [SelectionStore]. */
class SelectionStoreCompanion
