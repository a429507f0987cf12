/*
 * Adapter shell for the Pending processing case that only supplies a descriptive toString.
 */
package com.x.json.media

import com.squareup.moshi.Moshi

class MediaProcessingInfo_PendingJsonAdapter(
    moshi: Moshi
) {

    /**
     * Capacity 49 is the 21-character prefix, 27-character name and one parenthesis.
     */
    override fun toString(): String = kotlin.text.buildString(capacity = 49) {
        append("GeneratedJsonAdapter(").append("MediaProcessingInfo.Pending").append(')')
    }
}
