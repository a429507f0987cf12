/*
 * Username answer: link defaults to an empty string and username to null.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
public data class EnterUsernameInput(
  public val link: String = "",
  public val username: String? = null
)
