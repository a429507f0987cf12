/*
 * Reads and writes named boolean flags in a preferences data store; get and set are the same calls
 * under shorter names.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first

/**
 * Flags kept by name in a preferences data store (a nux seen, a banner dismissed); a flag never
 * set reads false.
 */
class BooleanPreferenceDataStore(private val store: DataStore<Preferences>) {
    /**
     * first() takes one snapshot, so later changes are not seen.
     */
    suspend fun getBooleanRes(key: String): Boolean = store.data.first()[booleanPreferencesKey(key)] ?: false

    suspend fun setBoolean(key: String, value: Boolean) {
        // edit suspends until the new value is written.
        store.edit { it[booleanPreferencesKey(key)] = value }
    }

    suspend fun get(key: String): Boolean = getBooleanRes(key)

    suspend fun set(key: String, value: Boolean) = setBoolean(key, value)
}
