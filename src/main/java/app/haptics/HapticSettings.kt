package app.haptics

import kotlinx.coroutines.flow.Flow

/** The user's vibration settings: as the model's reply streams in, and on buttons. */
interface HapticSettings {
    suspend fun isGrokHapticEnabled(): Boolean

    suspend fun isButtonHapticEnabled(): Boolean

    /** Both settings, again each time either changes. */
    fun observeHapticSettings(): Flow<HapticPreferences>
}

/** The two vibration settings read together. */
data class HapticPreferences(val isGrokHapticEnabled: Boolean, val isButtonHapticEnabled: Boolean)
