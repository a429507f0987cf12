/*
 * Models media processing state as four cases: Pending and InProgress carry seconds to wait before
 * checking again, while InProgress, Succeeded and Failed carry a progress percentage, and Failed
 * also carries error details.
 */
package com.x.json.media

import com.squareup.moshi.JsonClass

/**
 * The interface itself is not given a generated adapter, unlike each of its subtypes.
 */
@JsonClass(generateAdapter = false)
sealed interface MediaProcessingInfo {
    @JsonClass(generateAdapter = true)
    data class Pending(
        val checkAfterSecs: Long
    ) : MediaProcessingInfo

    @JsonClass(generateAdapter = true)
    data class InProgress(
        val checkAfterSecs: Long,
        val progressPercent: Int
    ) : MediaProcessingInfo

    @JsonClass(generateAdapter = true)
    data class Succeeded(
        val progressPercent: Int
    ) : MediaProcessingInfo

    @JsonClass(generateAdapter = true)
    data class Failed(
        val progressPercent: Int,
        val error: MediaProcessingErrorInfo
    ) : MediaProcessingInfo
}
