/*
 * Hands out the app-wide preferences DataStore. One instance is cached for each absolute file path
 * in a process-wide map, so repeated gets from any factory instance return the same store.
 */
package datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import javax.inject.Provider
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's preferences data store, in the file `grok_preferences` of the app's files. DataStore
 * allows one active instance a file in a process, so every component of the process shares the
 * one opened for that file.
 */
class DataStoreFactory(private val context: Provider<Context>) : Provider<DataStore<Preferences>> {
    override fun get(): DataStore<Preferences> {
        val file = context.get().preferencesDataStoreFile(NAME)
        // The key is the absolute path, so two contexts that resolve to the same file share one
        // store.
        return stores.getOrPut(file.absolutePath) { PreferenceDataStoreFactory.create { file } }
    }

    companion object {
        const val NAME = "grok_preferences"
        /**
         * This sits in the companion, so the cache outlives any one factory and lasts as long as
         * the process.
         */
        private val stores = ConcurrentHashMap<String, DataStore<Preferences>>()
    }
}
