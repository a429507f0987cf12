/*
 * Tweet variant of TimelineEntry, wrapping one required TweetTimelineEntry.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable as Serializable2

@Serializable2
data class `TimelineEntry$Tweet`(
  public val tweet: TweetTimelineEntry,
) : TimelineEntry() {
  /**
   * Prints under the parent name, e.g. TimelineEntry(tweet=...), instead of the backticked class
   * name.
   */
  override fun toString(): String = "TimelineEntry(tweet=$tweet)"
}
