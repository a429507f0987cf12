/*
 * Wraps a FocusedTimelineActionContext as one TimelineKey case with value-based equality on the
 * wrapped context.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

@Serializable
class ContentContext_FocusedTimelineActionContext(val focusedTimelineActionContext: FocusedTimelineActionContext) : TimelineKey() {
  /**
   * Equal only to another instance of this class holding an equal context. hashCode hashes that
   * same context to match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ContentContext_FocusedTimelineActionContext) return false
    if (focusedTimelineActionContext != other.focusedTimelineActionContext) return false
    return true
  }

  override fun hashCode(): Int {
    return focusedTimelineActionContext.hashCode()
  }

  /**
   * Uses the shared ContentContext label, not the class name.
   */
  override fun toString(): String {
    return "ContentContext(focusedTimelineActionContext=$focusedTimelineActionContext)"
  }
}
