package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable as f_2
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OcfDate

/**
 * link is required; date is optional and is null when not given.
 */
@f_2
data class EnterDateInput(
  val link: InputLinkType,
  val date: OcfDate? = null,
)
