/*
 * Supplies a readable label for the TimelineKey.VitFollowingTimeline adapter, a c_2 subclass built
 * with a Moshi-like argument.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import E4.c_2

public class TimelineKey_VitFollowingTimelineJsonAdapter(
    moshi: nc.c_2
) : c_2() {
  init {
    throw NullPointerException()
  }

  /**
   * Capacity 54 is exact: 21 for "GeneratedJsonAdapter(", 32 for the label and 1 for ')'.
   */
  public override fun toString(): String = buildString(capacity = 54) {
      append("GeneratedJsonAdapter(").append("TimelineKey.VitFollowingTimeline")
      append(')')
    }
}
