/*
 * Wraps a ContextualFollowPromptContext as one TimelineKey case, comparing by the wrapped value
 * instead of by identity.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

@Serializable
class ContentContext_ContextualFollowPromptContext(val contextualFollowPromptContext: ContextualFollowPromptContext) : TimelineKey() {
  /**
   * Two instances are equal only if both are this class and their contexts are equal. hashCode
   * hashes just that context, so the two stay consistent.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ContentContext_ContextualFollowPromptContext) return false
    if (contextualFollowPromptContext != other.contextualFollowPromptContext) return false
    return true
  }

  override fun hashCode(): Int {
    return contextualFollowPromptContext.hashCode()
  }

  /**
   * Prints the family label ContentContext, not this class's own name.
   */
  override fun toString(): String {
    return "ContentContext(contextualFollowPromptContext=$contextualFollowPromptContext)"
  }
}
