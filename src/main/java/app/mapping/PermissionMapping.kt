package app.mapping

import app.permissions.Permission
import app.voice.MicrophoneRationale
import app.voice.NotificationsRationale
import app.voice.VoiceModePermissionRationale

/** The permission a voice mode rationale is about. */
fun VoiceModePermissionRationale.toPermission(): Permission = when (this) {
    is MicrophoneRationale -> Permission.RECORD_AUDIO
    is NotificationsRationale -> Permission.POST_NOTIFICATIONS
}
