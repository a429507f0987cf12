/*
 * GraphQLRemote variant of TimelineReactionExecution, carrying one required
 * GraphQLRemoteTimelineReaction.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable as Serializable2

@Serializable2
data class `TimelineReactionExecution$GraphQLRemote`(
  public val graphQLRemote: GraphQLRemoteTimelineReaction,
) : TimelineReactionExecution() {
  /**
   * Prints under the parent type name rather than the backticked class name.
   */
  override fun toString(): String = "TimelineReactionExecution(graphQLRemote=$graphQLRemote)"
}
