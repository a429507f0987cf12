package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable as f_2

/**
 * The token has a default, so this can be built with no arguments.
 */
@f_2
data class DeregisterDeviceInput(
  val deviceRegistrationToken: String = "",
)
