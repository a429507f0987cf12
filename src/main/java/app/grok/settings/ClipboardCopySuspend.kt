package app.grok.settings

import android.content.ClipData
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.text.AnnotatedString

/** Puts [textToCopy] on the system clipboard as a plain-text clip. */
internal suspend fun copyTextToClipboard(
    clipboardHost: Clipboard,
    textToCopy: AnnotatedString,
) {
    // The label only describes the clip; the pasted content is the text itself.
    val data = ClipData.newPlainText("grok-text", textToCopy)
    clipboardHost.setClipEntry(ClipEntry(data))
}
