package app.media

import androidx.media3.common.Player

/**
 * A media player's controls: app.voice.VoiceActionCallback (case 21, its only caller) mutes and
 * unmutes its [player]. Nothing in the first commit's files makes one yet.
 */
class MediaPlayerController(val player: Player)
