/*
 * Wraps a UserContext as one TimelineKey case, compared by value.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

@Serializable
class ContentContext_UserContext(val userContext: UserContext) : TimelineKey() {
  /**
   * Equal only to the same class holding an equal userContext. hashCode uses that field alone,
   * keeping the two consistent.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ContentContext_UserContext) return false
    if (userContext != other.userContext) return false
    return true
  }

  override fun hashCode(): Int {
    return userContext.hashCode()
  }

  /**
   * Reports the shared ContentContext label.
   */
  override fun toString(): String {
    return "ContentContext(userContext=$userContext)"
  }
}
