/*
 * Function object that passes a cancellation signal and callback to
 * CancellationSignalHelper.onCancel; the companion keeps one shared instance.
 */
package cancel

import android.os.CancellationSignal
import callbacks.Callback2
import cancellation.CancellationSignalHelper

class CancellationHandler : (CancellationSignal, Callback2) -> Unit {

    override fun invoke(
        cancellationSignal: CancellationSignal,
        cb: Callback2
    ) {
        CancellationSignalHelper.onCancel(cancellationSignal, cb)
    }

    companion object {
        val instance = CancellationHandler()
    }
}
