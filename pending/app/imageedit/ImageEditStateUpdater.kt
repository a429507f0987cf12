/*
 * Turns each incoming image-edit update into a reducer: every function captures one update and
 * returns a lambda that maps an ImageEditState to a new one, leaving the input untouched. The
 * three update-specific reducers pass the update's responseId to copyOfResult for every edit.
 */
package app.imageedit

import app.grok.imageedit.EditResult
import app.grok.imageedit.ImageEditState

internal object ImageEditStateUpdaterImpl {

    /**
     * If any edit's result already holds this responseId, the state comes back unchanged, so a
     * repeated ID does nothing. Otherwise only the last edit gets a fresh EditResult with that ID
     * and no URLs, which replaces any earlier result on that edit. With no edits, lastIndex is -1
     * and mapIndexed yields an empty list.
     */
    fun onNewResponseId(responseId: String) = { state: ImageEditState ->
        if (!state.edits.any { it.result?.responseId == responseId }) state.copy(
            edits = state.edits.mapIndexed { index, edit ->
                if (index == state.edits.lastIndex) edit.copy(
                    result = EditResult(
                        responseId = responseId,
                        urls = emptyList(),
                    )
                )
                else edit
            }
        )
        else state
    }

    fun onNewDimensions(dimensionsInfo: ImageEditUpdate.DimensionsInfo) = { state: ImageEditState ->
        state.copy(
            edits = state.edits.map { edit ->
                edit.copyOfResult(responseId = dimensionsInfo.responseId) { copy(imageAspectRatio = dimensionsInfo.aspectRatio) }
            }
        )
    }

    fun onAttachmentInfo(attachmentInfo: ImageEditUpdate.AttachmentInfo) = { state: ImageEditState ->
        state.copy(
            edits = state.edits.map { edit ->
                edit.copyOfResult(responseId = attachmentInfo.responseId) {
                    copy(attachmentCount = attachmentInfo.attachmentCount)
                }
            }
        )
    }

    fun onProgressUpdate(progressUpdate: ImageEditUpdate.ProgressUpdate) = { state: ImageEditState ->
        state.copy(
            edits = state.edits.map { edit ->
                edit.copyOfResult(responseId = progressUpdate.responseId) {
                    // urls is replaced by the thumbnail alone and earlier URLs are dropped. For
                    // example, a null thumbnailUrl gives an empty list.
                    copy(
                        progress = progressUpdate.progress,
                        thumbnailUrl = progressUpdate.thumbnailUrl,
                        urls = listOfNotNull(progressUpdate.thumbnailUrl),
                    )
                }
            }
        )
    }
}
