/*
 * Composables and a window helper for the voice screen. VoicePicker renders nothing when hidden
 * and reports taps through its two callbacks, leaving the list and the selection to the caller's
 * state. SpeakingIndicator animates for as long as it stays in composition. updateKeepScreenOn
 * walks a context down to its activity and sets or clears that window's keep-screen-on flag.
 */
package app.voice

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.WindowManager
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The voices the picker offers, the chosen one checked; a tap chooses one and closes the picker, Done closes it. */
@Composable
fun VoicePicker(visible: Boolean, voices: List<VoiceOption>, onSelect: (VoiceOption) -> Unit, onDismiss: () -> Any?) {
    // When hidden, nothing is emitted; the caller keeps the voices and the selection.
    if (!visible) return
    Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp), tonalElevation = 4.dp) {
        Column(Modifier.padding(8.dp)) {
            Text("Voice", Modifier.padding(12.dp))
            for (voice in voices) {
                Text(
                    (if (voice.selected) "✓ " else "") + voice.name,
                    Modifier.fillMaxWidth().clickable { onSelect(voice); onDismiss() }.padding(12.dp),
                )
            }
            TextButton(onClick = { onDismiss() }) { Text("Done") }
        }
    }
}

/** A dot that pulses while the assistant speaks. */
@Composable
fun SpeakingIndicator() {
    val pulse = rememberInfiniteTransition(label = "speaking")
    // The scale swings from 0.8 to 1.2 over 600 ms and back, so one full pulse takes 1.2 s.
    val scale = pulse.animateFloat(0.8f, 1.2f, infiniteRepeatable(tween(600), RepeatMode.Reverse), label = "scale")
    // The layout stays 16 dp and only the drawn dot scales, so neighbouring elements don't move.
    Box(Modifier.padding(8.dp).size(16.dp).scale(scale.value).background(Color(0xFF1D9BF0), CircleShape))
}

/** The voice indicator for [state]: the voice mode icon. */
@Composable
fun AnimatedVisibilityScope.VoiceModeIndicatorContent(state: VoiceState) {
    Box { VoiceModeIndicatorContent(this) }
}

/** The indicator while the camera is on: the voice mode icon over the word Video. */
@Composable
fun AnimatedVisibilityScope.VideoModeIndicatorContent(session: VoiceController) {
    Column {
        Box { VoiceModeIndicatorContent(this) }
        Text("Video")
    }
}

/** Keeps the screen of [context]'s activity on while [connected], lets it sleep otherwise. */
fun updateKeepScreenOn(context: Context, connected: Boolean) {
    var current = context
    // Unwraps ContextWrapper layers, such as themed contexts, until it finds an Activity or a
    // context that wraps nothing further.
    while (current !is Activity && current is ContextWrapper) current = current.baseContext
    // With no activity underneath the context, the flag is left untouched.
    val window = (current as? Activity)?.window ?: return
    if (connected) {
        // The flag belongs to the window, so it lasts until it is cleared or the window goes away.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    } else {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
