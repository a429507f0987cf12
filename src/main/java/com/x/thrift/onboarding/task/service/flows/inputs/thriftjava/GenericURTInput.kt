package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable as f_2

/**
 * link is required, with no default; it is the only field.
 */
@f_2
public data class GenericURTInput(
  public val link: InputLinkType
)
