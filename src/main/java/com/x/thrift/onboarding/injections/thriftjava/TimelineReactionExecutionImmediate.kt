/*
 * Immediate variant of TimelineReactionExecution, carrying one required ImmediateTimelineReaction.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable as Serializable2

@Serializable2
data class `TimelineReactionExecution$Immediate`(
  public val immediate: ImmediateTimelineReaction,
) : TimelineReactionExecution() {
  /**
   * Prints as TimelineReactionExecution(immediate=...), using the parent type name.
   */
  override fun toString(): String = "TimelineReactionExecution(immediate=$immediate)"
}
