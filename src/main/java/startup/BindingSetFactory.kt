/*
 * get returns the bound set unchanged, and any registration happens inside that provider. index is
 * only stored for callers; get never reads it.
 */
package startup

import javax.inject.Provider

/**
 * The app start bindings. Getting the set registers each binding (Statsig, the app lifecycle
 * observer, the activity tracker, the visibility observer); the application gets it once, at its
 * start. [index] is the set's place among the component's sets (the app start set is 0).
 */
class BindingSetFactory(
    private val bindings: Provider<out Set<Any>>,
    val index: Int,
) : Provider<Set<Any>> {
    override fun get(): Set<Any> = bindings.get()
}
