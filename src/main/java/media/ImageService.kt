/*
 * Shares a link as plain text through the system chooser; a video sends its link and its audio
 * link on separate lines.
 */
package media

import android.content.Context
import android.content.Intent

/** Shares a feed image or video through the system's share sheet (its link, with the audio's when apart). */
class ImageService(private val context: Context) {
    fun share(url: String) = send(url)

    /**
     * listOfNotNull drops a null audio link, so a video without one sends its own URL alone, with
     * no trailing newline.
     */
    fun shareVideo(videoUrl: String, audioUrl: String?) = send(listOfNotNull(videoUrl, audioUrl).joinToString("\n"))

    private fun send(text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
