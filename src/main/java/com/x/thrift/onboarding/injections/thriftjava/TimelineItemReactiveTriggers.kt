/*
 * Holds one optional linger reaction; when absent from input, onLinger is null.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable as Serializable2

@Serializable2
data class TimelineItemReactiveTriggers(
  public val onLinger: TimelineReaction? = null,
)
