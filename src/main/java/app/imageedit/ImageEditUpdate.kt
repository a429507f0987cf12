package app.imageedit

import app.grok.imageedit.ResponseId

/** One update of an image edit's streamed reply, for the response it belongs to. */
interface ImageEditUpdate {
    val responseId: ResponseId
}
