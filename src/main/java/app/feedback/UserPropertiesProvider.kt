/*
 * Dagger factory for UserPropertiesRepository: get asks the provider for the preferences store on
 * each call and passes it to newInstance, which constructs a new repository each time.
 */
package app.feedback

import dagger.internal.Factory
import javax.inject.Provider
import preferences.UserPreferencesDataStoreFactory as UserPreferencesStore

class UserPropertiesProvider(
    val userPreferencesDataStoreFactory: Provider<UserPreferencesStore>,
) : Factory<UserPropertiesRepository> {

    override fun get(): UserPropertiesRepository {
        return newInstance(userPreferencesDataStoreFactory.get())
    }

    companion object {
        fun newInstance(userPreferencesDataStoreFactory: UserPreferencesStore): UserPropertiesRepository =
            UserPropertiesRepository(userPreferencesDataStoreFactory)
    }
}
