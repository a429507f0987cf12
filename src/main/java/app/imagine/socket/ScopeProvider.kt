/*
 * Dagger factory that builds a new ImagineSocketLaunchers on each get call, using the
 * CoroutineScope held by the injected InstanceFactory.
 */
package app.imagine.socket

import kotlinx.coroutines.CoroutineScope

// Provider that creates ImagineSocketLaunchers from the coroutine scope
class ScopeProvider(
    val coroutineScope: dagger.internal.InstanceFactory<CoroutineScope>
) : dagger.internal.Factory<ImagineSocketLaunchers> {
    override fun get(): ImagineSocketLaunchers {
        return ImagineSocketLaunchers(
            coroutineScope.get()
        )
    }

    companion object
}
