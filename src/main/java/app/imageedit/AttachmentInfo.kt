/*
 * Image edit update carrying the image attachment count for a response.
 */
package app.imageedit

import app.grok.imageedit.ResponseId

data class AttachmentInfo(val imageAttachmentCount: Int, override val responseId: ResponseId) :
    ImageEditUpdate
