/*
 * Remote variant of TimelineReactionExecution, carrying one required RemoteTimelineReaction and
 * printing under the parent type name.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable as Serializable2

@Serializable2
data class `TimelineReactionExecution$Remote`(
  public val remote: RemoteTimelineReaction,
) : TimelineReactionExecution() {
  override fun toString(): String = "TimelineReactionExecution(remote=$remote)"
}
