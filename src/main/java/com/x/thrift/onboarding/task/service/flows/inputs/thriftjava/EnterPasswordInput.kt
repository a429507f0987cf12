/*
 * Serializable input of a link plus current and new passwords, both nullable.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class EnterPasswordInput(
  val link: String = "",
  val password: String? = null,
  val newPassword: String? = null,
)
