/*
 * Payload of the navigate behavior, holding one required Url.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class ButtonBehaviorNavigate(
  val url: Url,
) {
  companion object
}
