/*
 * Shows two timestamps as offsets from the connect time, plus a free-form request description, in
 * small text.
 */
package app.voice.debug

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.voice.TimingStats

/** The session's latency figures ([timing]: the room joined and the first speech, after the connect) and [details]. */
@Composable
fun VoiceDebugOverlay(timing: TimingStats, details: String) {
    // A timestamp at zero or below counts as unset and shows a dash. With connectAt 1000 and
    // connectedAt 1350 the text is "350 ms".
    fun since(at: Long) = if (at > 0 && timing.connectAt > 0) "${at - timing.connectAt} ms" else "-"
    Column(Modifier.padding(8.dp)) {
        Text("room: ${since(timing.connectedAt)}  speech: ${since(timing.ttsTokenAt)}", fontSize = 12.sp)
        Text("request: $details", fontSize = 12.sp)
    }
}
