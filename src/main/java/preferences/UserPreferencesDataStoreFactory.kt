/*
 * Opens preferences DataStores by name and caches them in a process-wide map keyed by each file's
 * absolute path. Every factory instance and every call for one name therefore gets the same store.
 */
package preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import java.util.concurrent.ConcurrentHashMap

/**
 * Preferences data stores by name, each a file of the app's files. DataStore allows one active
 * instance a file in a process, so every caller of a name shares the store opened for it.
 */
class UserPreferencesDataStoreFactory(private val context: Context) {
    fun create(name: String): DataStore<Preferences> {
        val file = context.preferencesDataStoreFile(name)
        // The key is the resolved path, so equal names always meet the one cached store.
        return stores.getOrPut(file.absolutePath) { PreferenceDataStoreFactory.create { file } }
    }

    companion object {
        /**
         * The map lives in the companion so that the cache outlives any one factory instance.
         */
        private val stores = ConcurrentHashMap<String, DataStore<Preferences>>()
    }
}
