package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable as f_2

/**
 * link has no default and is non-null, so callers must always supply it.
 */
@f_2
data class EmailContactsSyncInput(
  val link: InputLinkType,
)
