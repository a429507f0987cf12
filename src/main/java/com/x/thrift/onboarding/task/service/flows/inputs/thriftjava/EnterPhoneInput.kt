/*
 * Serializable input of a required link and an optional hidden phone number.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class EnterPhoneInput(
  val link: InputLinkType,
  val phoneNumber: HiddenInputField? = null,
)
