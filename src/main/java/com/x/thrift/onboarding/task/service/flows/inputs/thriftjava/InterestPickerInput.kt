/*
 * Serializable picker input: link is required, while both selection lists decode as empty when
 * missing.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class InterestPickerInput(
  val link: InputLinkType,
  val selectedInterestIds: List<SelectedInterestIds> = emptyList(),
  val selectedCustomInterests: List<SelectedCustomInterest> = emptyList(),
)
