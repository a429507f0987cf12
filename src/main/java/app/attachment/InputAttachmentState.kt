/*
 * Tracks one attachment's local uri, its optional file metadata, an upload-in-progress flag and
 * the last upload error.
 */
package app.attachment

import model.LocalContentUri
import grok_api.FileMetadata

data class InputAttachmentState(
    val localContentUri: LocalContentUri,
    val fileMetadata: FileMetadata?,
    val isUploading: Boolean,
    val uploadError: Throwable?
)
