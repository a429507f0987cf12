/*
 * Serializable input carrying a device registration token, which decoding may omit.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class DeregisterDeviceInput(
  val deviceRegistrationToken: String = "",
)
