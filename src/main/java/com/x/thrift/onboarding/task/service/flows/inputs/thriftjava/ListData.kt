/*
 * Serializable list of selected strings; having no default, the field must be present.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class ListData(
  val selectedValues: List<String>,
)
