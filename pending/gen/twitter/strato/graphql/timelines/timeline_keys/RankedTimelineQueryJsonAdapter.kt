package gen.twitter.strato.graphql.timelines.timeline_keys

import E4.c_2

public class RankedTimelineQueryJsonAdapter(moshi: nc.c_2) : c_2() {
  init {
    // This adapter cannot be constructed; creating one always fails.
    throw NullPointerException()
  }

  /**
   * Fixed label naming the target type; it holds no per-instance state.
   */
  public override fun toString(): String = "GeneratedJsonAdapter(RankedTimelineQuery)"
}
