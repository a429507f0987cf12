/*
 * Image edit update carrying the aspect ratio for a response.
 */
package app.imageedit

import app.grok.imageedit.ResponseId
import app.media.AspectRatio

data class DimensionsInfo(val aspectRatio: AspectRatio, override val responseId: ResponseId) :
    ImageEditUpdate
