/*
 * Serializable input with one link value that must be present when decoded.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class EmailContactsSyncInput(
  val link: InputLinkType,
)
