/*
 * Builds a new credentials repository from fresh context and scope lookups at every get, so each
 * instance registers its own account listener.
 */
package credentials

import android.content.Context
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

class CredentialsRepositoryFactory(
    private val context: Provider<Context>,
    private val scope: Provider<out CoroutineScope>,
) : Provider<CredentialsRepository> {
    override fun get(): CredentialsRepository = CredentialsRepository(context.get(), scope.get())
}
