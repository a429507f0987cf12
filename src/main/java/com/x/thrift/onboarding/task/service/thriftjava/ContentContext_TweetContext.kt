/*
 * Wraps a TweetContext as one TimelineKey case, compared by value.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

@Serializable
class ContentContext_TweetContext(val tweetContext: TweetContext) : TimelineKey() {
  /**
   * Equality and hashCode both depend only on tweetContext, so equal wrappers hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ContentContext_TweetContext) return false
    if (tweetContext != other.tweetContext) return false
    return true
  }

  override fun hashCode(): Int {
    return tweetContext.hashCode()
  }

  /**
   * Shares the ContentContext label used by the other cases.
   */
  override fun toString(): String {
    return "ContentContext(tweetContext=$tweetContext)"
  }
}
