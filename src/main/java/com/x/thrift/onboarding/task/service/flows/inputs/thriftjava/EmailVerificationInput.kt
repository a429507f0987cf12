package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable as f_2

/**
 * Every field defaults to empty, so any subset of them may be given.
 */
@f_2
data class EmailVerificationInput(
  val link: String = "",
  val code: String = "",
  val email: String = "",
)
