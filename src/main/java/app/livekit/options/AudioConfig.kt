/*
 * Pairs an audio focus gain type, by default transient gain that may duck, with speech
 * AudioAttributes for voice communication.
 */
package app.livekit.options

import android.media.AudioAttributes
import android.media.AudioManager

data class AudioConfig(
    val focusGain: Int = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK,
    val attributes: AudioAttributes = AudioAttributes.Builder()
        .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
        .build()
)
