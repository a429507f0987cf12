/*
 * Copies plain text to the system clipboard, replacing the current primary clip.
 */
package app.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Puts text on the device's clipboard. */
object Clipboard {
    /** [text] becomes the primary clip, under [label] (empty when null). */
    fun copy(context: Context, label: String?, text: String) {
        // The service is cast straight to ClipboardManager, so a context that returns no clipboard
        // service throws here.
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText(label.orEmpty(), text))
    }
}
