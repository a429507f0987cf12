/*
 * Payload of the dismiss behavior, with an optional rich-text feedback message.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class ButtonBehaviorDismiss(
  val feedbackMessage: RichText? = null,
) {
  companion object
}
