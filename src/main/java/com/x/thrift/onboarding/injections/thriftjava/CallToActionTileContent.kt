/*
 * Serializable tile content made of a single text field.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class CallToActionTileContent(
    val text: String = "",
) {
    companion object
}
