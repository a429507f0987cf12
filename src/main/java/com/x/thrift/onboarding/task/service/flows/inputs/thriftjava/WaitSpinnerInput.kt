/*
 * WaitSpinnerInput is a serializable value that carries a required InputLinkType link and a wait
 * time in milliseconds. The serialization plugin generates its serializer, and the companion
 * object is where that serializer is reached.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * Decoding fails if link is missing because it has no default, while wait_time_ms falls back to 0
 * when the field is absent.
 */
@Serializable
data class WaitSpinnerInput(
  val link: InputLinkType,
  val wait_time_ms: Int = 0,
) {
  /**
   * The plugin attaches serializer() to this explicitly declared companion, and extension
   * functions can also target it.
   */
  companion object
}
