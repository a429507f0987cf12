/*
 * The contract for reading, observing and storing the user's two vibration switches and the chosen
 * theme. The suspending getters return a one-time snapshot, while observeHapticSettings keeps
 * emitting for as long as it is collected. The stored implementation keeps all of them in app
 * preferences.
 */
package app.haptics

import kotlinx.coroutines.flow.Flow

/** The user's vibration settings: as the model's reply streams in, and on buttons. */
interface HapticSettings {
    suspend fun isGrokHapticEnabled(): Boolean

    suspend fun isButtonHapticEnabled(): Boolean

    /** Both settings, again each time either changes. */
    fun observeHapticSettings(): Flow<HapticPreferences>

    /** Stores the vibration as the model's reply streams in. */
    suspend fun setHapticEnabled(enabled: Boolean)

    /** Stores the vibration on buttons (the settings' second vibration switch). */
    suspend fun setReportEnabled(enabled: Boolean)

    /** The theme the user chose (a theme mode's name, or "null" for the system's), null before any choice. */
    suspend fun themeVariant(): String?

    suspend fun setThemeVariant(variant: String)
}

/** The two vibration settings read together. */
data class HapticPreferences(val isGrokHapticEnabled: Boolean, val isButtonHapticEnabled: Boolean)
