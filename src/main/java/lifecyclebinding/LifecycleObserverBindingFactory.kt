/*
 * Registers the app lifecycle observer when this app start binding is resolved.
 */
package lifecyclebinding

import androidx.lifecycle.LifecycleObserver
import javax.inject.Provider
import push.PushHandlerFactory

/** App start binding: the app lifecycle observer, registered with the process's lifecycle. */
class LifecycleObserverBindingFactory(
    private val module: PushHandlerFactory,
    private val observer: Provider<out LifecycleObserver>,
) : Provider<Any> {
    /**
     * Resolves the observer and returns whatever the module's registration returns.
     */
    override fun get(): Any = module.registerLifecycleObserver(observer.get())
}
