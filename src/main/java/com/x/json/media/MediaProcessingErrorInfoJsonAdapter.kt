/*
 * Adapter shell for MediaProcessingErrorInfo that only supplies a descriptive toString.
 */
package com.x.json.media

import com.squareup.moshi.Moshi

class MediaProcessingErrorInfoJsonAdapter(
    moshi: Moshi
) {

    /**
     * Capacity 46 is the 21-character prefix, 24-character name and one parenthesis.
     */
    override fun toString(): String = kotlin.text.buildString(capacity = 46) {
        append("GeneratedJsonAdapter(").append("MediaProcessingErrorInfo").append(')')
    }
}
