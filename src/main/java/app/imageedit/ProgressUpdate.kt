/*
 * Update for one image: its id, percent progress or null, and URL.
 */
package app.imageedit

import app.grok.imageedit.ResponseId

data class ProgressUpdate(
    val imageId: String,
    val progress: Int?,
    val imageUrl: String,
    override val responseId: ResponseId,
) : ImageEditUpdate
