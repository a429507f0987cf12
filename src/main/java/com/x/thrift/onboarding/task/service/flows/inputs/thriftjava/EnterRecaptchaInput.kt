/*
 * Carries a required link and an optional reCAPTCHA response, which stays null unless given.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
public data class EnterRecaptchaInput(
  public val link: InputLinkType,
  public val recaptchaResponse: String? = null
)
