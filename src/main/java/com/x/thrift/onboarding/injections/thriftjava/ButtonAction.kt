/*
 * Serializable button description: label, click behavior, optional callbacks, required event info,
 * and optional dismissal flag, icon and style.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class ButtonAction(
  val text: String = "",
  val buttonBehavior: ButtonBehavior,
  val callbacks: List<Callback>? = null,
  val clientEventInfo: ClientEventInfo,
  val dismissOnClick: Boolean? = null,
  val icon: HorizonIcon? = null,
  val buttonStyle: CtaButtonStyle? = null,
) {
  companion object
}
