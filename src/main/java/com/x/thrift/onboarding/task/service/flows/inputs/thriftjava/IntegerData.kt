/*
 * Serializable wrapper for one integer result, which decodes as 0 when absent.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class IntegerData(
  val result: Int = 0,
)
