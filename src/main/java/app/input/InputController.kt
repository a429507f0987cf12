/*
 * Keeps the composer's draft in two state flows that collectors observe; clear resets both, and
 * the attachment list never holds a uri twice.
 */
package app.input

import app.content.AttachmentUri
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** The composer's text and the files attached to it. */
class InputController {
    val text = MutableStateFlow("")
    val attachments = MutableStateFlow<List<AttachmentUri>>(emptyList())

    fun addAttachment(uri: AttachmentUri) {
        // A uri that is already attached leaves the list unchanged.
        attachments.update { if (uri in it) it else it + uri }
    }

    fun clear() {
        text.value = ""
        attachments.value = emptyList()
    }
}
