package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable as f_2

/**
 * Neither field has a default, so callers must supply both.
 */
@f_2
public data class FetchTemporaryPasswordInput(
  public val link: InputLinkType,
  public val password: HiddenInputField
)
