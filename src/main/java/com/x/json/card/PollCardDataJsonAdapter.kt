/*
 * Adapter shell for PollCardData that only supplies a descriptive toString.
 */
package com.x.json.card

import com.squareup.moshi.Moshi

class PollCardDataJsonAdapter(
    moshi: Moshi
) {

    /**
     * Capacity 34 is the 21-character prefix, 12-character name and one parenthesis.
     */
    override fun toString(): String = kotlin.text.buildString(capacity = 34) {
        append("GeneratedJsonAdapter(").append("PollCardData").append(')')
    }
}
