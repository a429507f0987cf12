package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable as f_2

/**
 * Here link is a String, not InputLinkType; both password fields are optional.
 */
@f_2
data class EnterPasswordInput(
  val link: String = "",
  val password: String? = null,
  val newPassword: String? = null,
)
