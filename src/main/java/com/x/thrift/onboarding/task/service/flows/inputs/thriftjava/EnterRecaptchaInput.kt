package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable as f_2

/**
 * Both fields are compared by the data-class equals; recaptchaResponse stays null when omitted.
 */
@f_2
public data class EnterRecaptchaInput(
  public val link: InputLinkType,
  public val recaptchaResponse: String? = null
)
