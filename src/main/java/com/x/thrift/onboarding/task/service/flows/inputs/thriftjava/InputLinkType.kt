package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable as f_2

/**
 * Wraps a single String, so instances compare equal when the strings match.
 */
@f_2
public data class InputLinkType(
  public val link: String = ""
)
