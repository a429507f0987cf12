/*
 * A stateless row of call buttons. Every flag comes from the caller, and each click reports the
 * wanted change or action back, so the row changes only after the caller updates its state. Toggle
 * labels name the action to take, not the current state.
 */
package app.voice.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The voice call's buttons: microphone and speaker on or off, the camera (when the device and
 * config offer one: on or off, and switch while it is on), the voice picker, and end.
 */
@Composable
fun VoiceCallControls(
    modifier: Modifier,
    muted: Boolean,
    speakerOn: Boolean,
    cameraAvailable: Boolean,
    cameraOn: Boolean,
    panelOpen: Boolean,
    connected: Boolean,
    onMutedChange: (Boolean) -> Unit,
    onSpeakerChange: (Boolean) -> Unit,
    onToggleCamera: () -> Unit,
    onSwitchCamera: () -> Unit,
    onVoicePicker: () -> Any?,
    onClose: () -> Unit,
) {
    Row(modifier.padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp, androidx.compose.ui.Alignment.CenterHorizontally)) {
        // Mute stays disabled until connected. A click sends the negated flag: with muted true the
        // label is Unmute and the click calls onMutedChange(false).
        FilledTonalButton(onClick = { onMutedChange(!muted) }, enabled = connected) { Text(if (muted) "Unmute" else "Mute") }
        FilledTonalButton(onClick = { onSpeakerChange(!speakerOn) }) { Text(if (speakerOn) "Speaker off" else "Speaker on") }
        if (cameraAvailable) {
            FilledTonalButton(onClick = onToggleCamera) { Text(if (cameraOn) "Camera off" else "Camera") }
            // Switch appears only while the camera is on and the panel is open.
            if (cameraOn && panelOpen) FilledTonalButton(onClick = onSwitchCamera) { Text("Switch") }
        }
        // The value the picker callback returns is ignored.
        FilledTonalButton(onClick = { onVoicePicker() }) { Text("Voice") }
        FilledTonalButton(onClick = onClose) { Text("End") }
    }
}
