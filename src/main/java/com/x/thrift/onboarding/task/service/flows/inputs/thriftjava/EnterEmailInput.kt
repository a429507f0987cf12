/*
 * Serializable input of a required link and an optional hidden email field.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class EnterEmailInput(
  val link: InputLinkType,
  val email: HiddenInputField? = null,
)
