/*
 * A dark box over the camera preview that is composed only while the controller's state says the
 * camera is on. It forwards pinch zoom and the Close tap to callbacks and keeps no state of its
 * own.
 */
package app.voice.panel

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.voice.VoiceController

/**
 * The voice session's camera view, shown while [panel]'s camera is on: a pinch zooms the camera
 * ([onAction] with the scale), Close turns the camera off ([onDismiss]). The preview itself is
 * the camera controller's.
 */
@Composable
fun VoicePanel(panel: VoiceController, modifier: Modifier = Modifier, onDismiss: () -> Unit, onAction: (Float) -> Unit) {
    val state by panel.state.collectAsState()
    // Returning early composes nothing, so the gestures and Close disappear together with the
    // camera.
    if (!state.cameraOn) return
    // The transform detector reports the zoom change of each gesture event, a factor such as 1.05,
    // not a running total.
    Box(
        modifier
            .background(Color(0xFF101418))
            .pointerInput(Unit) { detectTransformGestures { _, _, zoom, _ -> onAction(zoom) } },
    ) {
        TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.TopEnd).padding(8.dp)) {
            Text("Close", color = Color.White)
        }
    }
}
