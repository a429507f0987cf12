/*
 * Shows the age verification sheet inside a dialog, giving it a list of years and a selection
 * state that starts empty.
 */
package dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import imagefeed.ui.AgeVerificationSheetContent
import java.util.Calendar

/** The image feed's age check: the user's birth year, one of the last hundred years ([onConfirm] gets none when none was chosen). */
@Composable
fun ConfirmDialog(onConfirm: (Int?) -> Unit, onDismiss: () -> Unit) {
    // The list runs from the current year down to 100 years earlier, both ends included: if now is
    // N, it holds N, N-1, down to N-100, which is 101 entries.
    val years = remember { Calendar.getInstance().get(Calendar.YEAR).let { now -> (now downTo now - 100).toList() } }
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = MaterialTheme.shapes.large) {
            Column {
                // The selected year lives in remember, so it resets whenever the dialog leaves the
                // composition.
                AgeVerificationSheetContent(rememberLazyListState(), years, onConfirm, onDismiss, remember { mutableStateOf<Int?>(null) })
            }
        }
    }
}
