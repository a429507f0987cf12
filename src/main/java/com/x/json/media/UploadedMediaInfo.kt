/*
 * Uploaded media described by its id, with nullable expiry seconds and processing state.
 */
package com.x.json.media

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadedMediaInfo(
    val mediaId: String,
    val expiresAfterSecs: Long?,
    val processingInfo: MediaProcessingInfo?
)
