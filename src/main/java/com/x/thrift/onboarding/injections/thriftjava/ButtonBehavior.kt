/*
 * Button behavior as a sealed union of two cases, dismiss or navigate, each wrapping its own
 * payload type.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
sealed class ButtonBehavior {
  @Serializable
  @JsonClass(generateAdapter = true)
  data class Dismiss(
    val dismiss: ButtonBehaviorDismiss,
  ) : ButtonBehavior() {
    /**
     * Prints the union name with the active member, e.g. ButtonBehavior(dismiss=...), instead of
     * the subclass name.
     */
    override fun toString(): String = "ButtonBehavior(dismiss=$dismiss)"

    companion object
  }

  @Serializable
  @JsonClass(generateAdapter = true)
  data class Navigate(
    val navigate: ButtonBehaviorNavigate,
  ) : ButtonBehavior() {
    override fun toString(): String = "ButtonBehavior(navigate=$navigate)"

    companion object
  }
}
