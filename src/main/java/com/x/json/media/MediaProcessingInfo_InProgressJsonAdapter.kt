/*
 * Adapter shell for the InProgress processing case that only supplies a descriptive toString.
 */
package com.x.json.media

import com.squareup.moshi.Moshi

class MediaProcessingInfo_InProgressJsonAdapter(
    moshi: Moshi
) {

    /**
     * Capacity 52 is the 21-character prefix, 30-character name and one parenthesis.
     */
    override fun toString(): String = kotlin.text.buildString(capacity = 52) {
        append("GeneratedJsonAdapter(").append("MediaProcessingInfo.InProgress").append(')')
    }
}
