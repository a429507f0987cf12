/*
 * Adapter shell for UploadedMediaInfo that only supplies a descriptive toString.
 */
package com.x.json.media

import com.squareup.moshi.Moshi

class UploadedMediaInfoJsonAdapter(
    moshi: Moshi
) {

    /**
     * Capacity 39 is the 21-character prefix, 17-character name and one parenthesis.
     */
    override fun toString(): String = kotlin.text.buildString(capacity = 39) {
        append("GeneratedJsonAdapter(").append("UploadedMediaInfo").append(')')
    }
}
