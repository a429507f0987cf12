package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable as f_2

/**
 * Unlike EnterRecaptchaInput, link here is a plain String, not an InputLinkType.
 */
@f_2
public data class EnterUsernameInput(
  public val link: String = "",
  public val username: String? = null
)
