package gen.twitter.strato.graphql.timelines.timeline_keys

import E4.c_2

public class TopicIdJsonAdapter(
    moshi: nc.c_2
) : c_2() {
  init {
    throw NullPointerException()
  }

  /**
   * Capacity 29 = 21 prefix + 7 for "TopicId" + 1 closing paren.
   */
  public override fun toString(): String = buildString(capacity = 29) {
      append("GeneratedJsonAdapter(").append("TopicId")
      append(')')
    }
}
