/*
 * Supplies a readable label for the TimelineKey.WebSidebarTtfTimeline adapter, a c_2 subclass
 * built with a Moshi-like argument.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import E4.c_2

public class TimelineKey_WebSidebarTtfTimelineJsonAdapter(
    moshi: nc.c_2
) : c_2() {
  init {
    throw NullPointerException()
  }

  /**
   * Capacity 55 is exact: 21 for "GeneratedJsonAdapter(", 33 for the label and 1 for ')'.
   */
  public override fun toString(): String = buildString(capacity = 55) {
      append("GeneratedJsonAdapter(").append("TimelineKey.WebSidebarTtfTimeline")
      append(')')
    }
}
