/*
 * Holds only a required InputLinkType link, which has no default value.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
public data class GenericURTInput(
  public val link: InputLinkType
)
