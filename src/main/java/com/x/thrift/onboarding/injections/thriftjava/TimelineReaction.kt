/*
 * A reaction with a required execution and an optional Short cap on executions that defaults to
 * null.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable as Serializable2

@Serializable2
data class TimelineReaction(
  public val execution: TimelineReactionExecution,
  public val maxExecutionCount: Short? = null,
)
