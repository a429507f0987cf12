/*
 * An entry id with its list of InlinePrompt triggers; the list has no default, so input must
 * supply it.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable as Serializable2

@Serializable2
data class Trigger(
  public val entryId: String = "",
  public val reactiveTriggers: List<InlinePrompt>,
)
