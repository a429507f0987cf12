package app.haptics

/** The user's vibration settings: as the model's reply streams in, and on buttons. */
interface HapticSettings {
    suspend fun isGrokHapticEnabled(): Boolean

    suspend fun isButtonHapticEnabled(): Boolean
}
