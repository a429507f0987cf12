/*
 * Image edit update that carries nothing beyond its response id.
 */
package app.imageedit

import app.grok.imageedit.ResponseId

data class ResponseIdUpdate(override val responseId: ResponseId) : ImageEditUpdate
