/*
 * Provides the user graph's preferences store factory, bound to the Context passed in at
 * construction rather than one resolved through a provider.
 */
package datastore

import android.content.Context
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import preferences.UserPreferencesDataStoreFactory
import storage.LocalStore

/** The user graph's preferences stores, opened by name in the app's files. */
class UserPreferencesDataStoreFactoryProvider(
    private val ioContext: Provider<CoroutineContext>,
    private val userScope: Provider<CoroutineScope>,
    private val context: Context,
    private val localStore: Provider<LocalStore>,
) : Provider<UserPreferencesDataStoreFactory> {
    /**
     * A new factory comes back on every call; callers that need one shared factory must hold on to
     * it themselves.
     */
    override fun get(): UserPreferencesDataStoreFactory = UserPreferencesDataStoreFactory(context)
}
