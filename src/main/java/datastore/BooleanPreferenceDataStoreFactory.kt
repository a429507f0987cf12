/*
 * Wraps the user's preferences store named by NAME as the boolean flags' store; nothing is cached
 * here, so each get builds a new wrapper.
 */
package datastore

import app.datastore.BooleanPreferenceDataStore
import javax.inject.Provider
import preferences.UserPreferencesDataStoreFactory

/** The flags' store, the preferences file [NAME] of the user's data stores. */
class BooleanPreferenceDataStoreFactory(
    private val userPreferencesDataStoreFactory: Provider<UserPreferencesDataStoreFactory>,
) : Provider<BooleanPreferenceDataStore> {
    /**
     * Each call resolves the factory provider again and asks that factory for the store named
     * NAME.
     */
    override fun get(): BooleanPreferenceDataStore =
        BooleanPreferenceDataStore(userPreferencesDataStoreFactory.get().create(NAME))

    companion object {
        const val NAME = "boolean_preferences"
    }
}
