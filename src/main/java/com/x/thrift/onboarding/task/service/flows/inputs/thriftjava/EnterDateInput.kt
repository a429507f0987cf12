/*
 * Serializable input of a required link and an optional OcfDate, null when absent.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OcfDate

@Serializable
data class EnterDateInput(
  val link: InputLinkType,
  val date: OcfDate? = null,
)
