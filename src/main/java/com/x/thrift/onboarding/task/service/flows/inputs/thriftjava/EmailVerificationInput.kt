/*
 * Serializable input of link, code and email, each optional when decoding.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class EmailVerificationInput(
  val link: String = "",
  val code: String = "",
  val email: String = "",
)
