/*
 * Wraps a single link string that defaults to empty.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
public data class InputLinkType(
  public val link: String = ""
)
