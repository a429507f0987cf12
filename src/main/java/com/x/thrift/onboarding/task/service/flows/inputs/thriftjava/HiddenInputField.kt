/*
 * Holds one optional hidden flag, which stays null unless set.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
public data class HiddenInputField(
  public val hidden: Boolean? = null
)
