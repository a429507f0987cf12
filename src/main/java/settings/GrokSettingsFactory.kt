/*
 * Builds haptic settings stored in the preferences store that the factory creates under
 * DataStoreFactory.NAME. Each get asks the factory for that store again and wraps it in a new
 * StoredHapticSettings.
 */
package settings

import app.haptics.HapticSettings
import app.haptics.StoredHapticSettings
import datastore.DataStoreFactory
import javax.inject.Provider
import preferences.UserPreferencesDataStoreFactory

/** The user's app settings (the vibration settings), kept in the app's preferences file. */
class GrokSettingsFactory(private val userPreferencesDataStoreFactory: Provider<UserPreferencesDataStoreFactory>) : Provider<HapticSettings> {
    override fun get(): HapticSettings = StoredHapticSettings(userPreferencesDataStoreFactory.get().create(DataStoreFactory.NAME))
}
