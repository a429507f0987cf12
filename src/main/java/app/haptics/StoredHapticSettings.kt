/*
 * Keeps the vibration switches and the theme choice in a Preferences DataStore. Each read takes
 * the first value the store emits. Each write goes through edit, which applies the change as one
 * transaction and suspends until it is written.
 */
package app.haptics

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** The vibration settings kept in the app's preferences; both are on until the user turns them off. */
class StoredHapticSettings(private val dataStore: DataStore<Preferences>) : HapticSettings {
    override suspend fun isGrokHapticEnabled(): Boolean = dataStore.data.first()[GROK_HAPTIC] ?: true

    override suspend fun isButtonHapticEnabled(): Boolean = dataStore.data.first()[BUTTON_HAPTIC] ?: true

    /**
     * Both switches are mapped together and repeated pairs are dropped. An edit that touches only
     * the theme key, or rewrites an unchanged switch, therefore emits nothing.
     */
    override fun observeHapticSettings(): Flow<HapticPreferences> =
        dataStore.data.map { HapticPreferences(it[GROK_HAPTIC] ?: true, it[BUTTON_HAPTIC] ?: true) }.distinctUntilChanged()

    override suspend fun setHapticEnabled(enabled: Boolean) {
        dataStore.edit { it[GROK_HAPTIC] = enabled }
    }

    override suspend fun setReportEnabled(enabled: Boolean) {
        dataStore.edit { it[BUTTON_HAPTIC] = enabled }
    }

    /**
     * Null only while the key has never been written.
     */
    override suspend fun themeVariant(): String? = dataStore.data.first()[THEME_VARIANT]

    override suspend fun setThemeVariant(variant: String) {
        dataStore.edit { it[THEME_VARIANT] = variant }
    }

    companion object {
        /**
         * These strings are the keys as stored on disk; renaming one leaves earlier values unread,
         * and the switches then read as on again.
         */
        val THEME_VARIANT = stringPreferencesKey("theme_variant")
        val GROK_HAPTIC = booleanPreferencesKey("grok_haptic_enabled")
        val BUTTON_HAPTIC = booleanPreferencesKey("button_haptic_enabled")
    }
}
