package app.component

import kotlinx.coroutines.flow.StateFlow as K0_2

/**
 * Stateless function reading value from a K0_2 of any type argument, returned untyped.
 */
object ValueGetter : Function1<K0_2<*>, Any?> {
    override fun invoke(it: K0_2<*>) = it.value
}
