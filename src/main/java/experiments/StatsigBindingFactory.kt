/*
 * Each get resolves the Statsig manager, calls initialize on it with the stored options, and
 * returns the manager typed as Any.
 */
package experiments

import app.feedback.StatsigManager
import com.statsig.androidsdk.StatsigOptions
import javax.inject.Provider

/** App start binding: Statsig, started with the options the application gives its component. */
class StatsigBindingFactory(
    private val options: StatsigOptions,
    private val statsigManager: Provider<StatsigManager>,
) : Provider<Any> {
    override fun get(): Any = statsigManager.get().also { it.initialize(options) }
}
