/*
 * Groups plain holders: the gate owns a settings store whose mutable flow holds the current
 * playback settings. current reads that value, and the volume defaults to 1f.
 */
package features

import kotlinx.coroutines.flow.MutableStateFlow

/** The media playback's settings, as the image actions read them: the player's volume (0 is muted). */
class FeatureGate(val settings: PlaybackSettingsStore = PlaybackSettingsStore())

data class PlaybackSettings(val volume: Float = 1f)

class PlaybackSettingsStore(val state: MutableStateFlow<PlaybackSettings> = MutableStateFlow(PlaybackSettings())) {
    fun current(): PlaybackSettings = state.value
}
