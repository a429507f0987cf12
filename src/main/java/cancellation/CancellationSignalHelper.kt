package cancellation

import android.os.CancellationSignal

/** Runs a callback once a cancellation signal is cancelled (`cancel.CancellationHandler`'s call). */
object CancellationSignalHelper {
    @JvmStatic
    fun onCancel(signal: CancellationSignal, callback: () -> Unit) {
        signal.setOnCancelListener { callback() }
    }
}
