package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable as f_2

/**
 * Every parameter has a default, so EnterTextInput() constructs without arguments.
 */
@f_2
public data class EnterTextInput(
  public val link: String = "",
  public val text: String? = null,
  public val suggestionId: String? = null,
  public val challengeResponse: String? = null
)
