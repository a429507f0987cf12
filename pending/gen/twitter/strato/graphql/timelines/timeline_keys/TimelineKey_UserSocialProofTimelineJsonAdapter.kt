/*
 * Supplies a readable label for the TimelineKey.UserSocialProofTimeline adapter, a c_2 subclass
 * built with a Moshi-like argument.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import E4.c_2

public class TimelineKey_UserSocialProofTimelineJsonAdapter(
    moshi: nc.c_2
) : c_2() {
  init {
    throw NullPointerException()
  }

  /**
   * Capacity 57 is exact: 21 for "GeneratedJsonAdapter(", 35 for the label and 1 for ')'.
   */
  public override fun toString(): String = buildString(capacity = 57) {
      append("GeneratedJsonAdapter(").append("TimelineKey.UserSocialProofTimeline")
      append(')')
    }
}
