package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable as f_2

/**
 * link is required; phoneNumber is optional and is null when not given.
 */
@f_2
data class EnterPhoneInput(
  val link: InputLinkType,
  val phoneNumber: HiddenInputField? = null,
)
