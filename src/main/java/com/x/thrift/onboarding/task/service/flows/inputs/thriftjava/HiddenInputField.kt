package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable as f_2

/**
 * hidden has three states: null when unset, true, or false.
 */
@f_2
public data class HiddenInputField(
  public val hidden: Boolean? = null
)
