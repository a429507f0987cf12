/*
 * Serializable holder for one response string, which decodes as empty when absent.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class JsInstrumentationResponse(
  val response: String = "",
)
