/*
 * Serializable input: required link plus a choices list that defaults to empty.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class MultipleChoicePickerInput(
  val link: InputLinkType,
  val choices: List<String> = emptyList(),
)
