/*
 * Adapter shell for the Failed processing case that only supplies a descriptive toString.
 */
package com.x.json.media

import com.squareup.moshi.Moshi

class MediaProcessingInfo_FailedJsonAdapter(
    moshi: Moshi
) {

    /**
     * Capacity 48 is the 21-character prefix, 26-character name and one parenthesis.
     */
    override fun toString(): String = kotlin.text.buildString(capacity = 48) {
        append("GeneratedJsonAdapter(").append("MediaProcessingInfo.Failed").append(')')
    }
}
