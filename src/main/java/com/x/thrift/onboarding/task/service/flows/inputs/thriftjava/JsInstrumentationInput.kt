/*
 * Serializable input pairing a required link with an optional response defaulting to null.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class JsInstrumentationInput(
  val link: InputLinkType,
  val response: String? = null,
)
