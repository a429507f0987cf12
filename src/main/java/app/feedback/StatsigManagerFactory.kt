/*
 * Builds a new StatsigManager on every get. Each one has its own ready signal, so reads must go to
 * the same instance on which initialize was called.
 */
package app.feedback

import android.content.Context
import credentials.CredentialsRepository
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

class StatsigManagerFactory(
    private val context: Provider<Context>,
    private val scope: Provider<out CoroutineScope>,
    private val credentialsRepository: Provider<CredentialsRepository>,
) : Provider<StatsigManager> {
    override fun get(): StatsigManager = StatsigManager(context.get(), scope.get(), credentialsRepository.get())
}
