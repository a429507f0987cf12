/*
 * Poll card request with a name, two required choices, up to two optional ones, and a duration in
 * minutes.
 */
package com.x.json.card

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PollCardData(
    val cardName: String,
    val choice1: String,
    val choice2: String,
    val choice3: String? = null,
    val choice4: String? = null,
    val durationInMins: Int,
    val endpoint: String = "1"
)
