/*
 * Temporary-password answer in which both the link and the password field are required, since
 * neither has a default.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
public data class FetchTemporaryPasswordInput(
  public val link: InputLinkType,
  public val password: HiddenInputField
)
