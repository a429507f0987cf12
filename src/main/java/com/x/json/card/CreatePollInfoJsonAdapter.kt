/*
 * Adapter shell for CreatePollInfo whose only behaviour is a descriptive toString.
 */
package com.x.json.card

import com.squareup.moshi.Moshi

class CreatePollInfoJsonAdapter(
    moshi: Moshi
) {

    /**
     * Capacity 36 is the 21-character prefix, 14-character name and closing parenthesis.
     */
    override fun toString(): String = kotlin.text.buildString(capacity = 36) {
        append("GeneratedJsonAdapter(").append("CreatePollInfo").append(')')
    }
}
