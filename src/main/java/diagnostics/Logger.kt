/*
 * Writes the message to Logcat at error level under the tag Logger.
 */
package diagnostics

import android.util.Log

/** Reports a broken expectation of the text layout. */
object Logger {
    fun fail(message: String) {
        Log.e("Logger", message)
    }
}
