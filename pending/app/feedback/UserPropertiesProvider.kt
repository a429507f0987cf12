package app.feedback

import preferences.UserPreferencesStore

class UserPropertiesProvider(
    val userPreferencesDataStoreFactory: Te.a_2<UserPreferencesStore>,
) : ae.c_2<UserPropertiesRepository> {

    /**
     * Builds a new repository on every call and asks the factory for the store each time.
     */
    override fun get(): UserPropertiesRepository {
        return newInstance(userPreferencesDataStoreFactory.get())
    }

    companion object {
        fun newInstance(userPreferencesDataStoreFactory: UserPreferencesStore): UserPropertiesRepository =
            UserPropertiesRepository(userPreferencesDataStoreFactory)
    }
}
