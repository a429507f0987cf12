/*
 * Poll creation result holding an optional card URI and message, each null when absent.
 */
package com.x.json.card

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatePollInfo(
    val cardUri: String? = null,
    val message: String? = null
)
