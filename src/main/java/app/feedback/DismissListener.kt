package app.feedback

import android.content.DialogInterface

/**
 * Used for cancel buttons. The alert dialog closes itself after any button click.
 */
class DismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Nothing to do; the alert dialog closes itself
    }
}
