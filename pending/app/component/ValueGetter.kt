package app.component

import If.K0_2

/**
 * Stateless function reading value from a K0_2 of any type argument, returned untyped.
 */
object ValueGetter : Function1<K0_2<*>, Any?> {
    override fun invoke(it: K0_2<*>) = it.value
}
