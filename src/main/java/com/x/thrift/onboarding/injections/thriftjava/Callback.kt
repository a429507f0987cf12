/*
 * Serializable callback holding only an endpoint string, listed by ButtonAction.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class Callback(
  val endpoint: String = "",
) {
  companion object
}
