/*
 * Adapter shell for the Succeeded processing case that only supplies a descriptive toString.
 */
package com.x.json.media

import com.squareup.moshi.Moshi

class MediaProcessingInfo_SucceededJsonAdapter(
    moshi: Moshi
) {

    /**
     * Capacity 51 is the 21-character prefix, 29-character name and one parenthesis.
     */
    override fun toString(): String = kotlin.text.buildString(capacity = 51) {
        append("GeneratedJsonAdapter(").append("MediaProcessingInfo.Succeeded").append(')')
    }
}
