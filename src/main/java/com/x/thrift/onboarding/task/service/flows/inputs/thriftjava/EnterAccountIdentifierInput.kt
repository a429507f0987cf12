package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable as f_2

/**
 * link has no default and cannot be null, so it is always required.
 */
@f_2
data class EnterAccountIdentifierInput(
  val link: InputLinkType,
)
