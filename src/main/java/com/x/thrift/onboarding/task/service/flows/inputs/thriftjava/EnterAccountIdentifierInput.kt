/*
 * Serializable input holding only a link, required because it has no default.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class EnterAccountIdentifierInput(
  val link: InputLinkType,
)
