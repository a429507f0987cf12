/*
 * Function objects: one returns a StateFlow's current value, and the nested one returns null for
 * any string.
 */
package app.component

import kotlinx.coroutines.flow.StateFlow

object SelectorFunction : (StateFlow<*>) -> Any? { override fun invoke(stateFlow: StateFlow<*>): Any? = stateFlow.value; object ReturnNull : (String) -> String? { override fun invoke(code: String): String? = null } }
