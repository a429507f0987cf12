package app.component

import kotlinx.coroutines.flow.StateFlow

/**
 * Stateless function reading value from a StateFlow of any type argument, returned untyped.
 */
object ValueGetter : Function1<StateFlow<*>, Any?> {
    override fun invoke(it: StateFlow<*>) = it.value
}
