/*
 * Text-entry answer: link defaults to an empty string; text, suggestionId and challengeResponse
 * default to null.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
public data class EnterTextInput(
  public val link: String = "",
  public val text: String? = null,
  public val suggestionId: String? = null,
  public val challengeResponse: String? = null
)
