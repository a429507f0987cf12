package gen.twitter.strato.graphql.timelines.timeline_keys

import E4.c_2

public class VoidJsonAdapter(
    moshi: nc.c_2
) : c_2() {
  init {
    throw NullPointerException()
  }

  /**
   * Capacity 26 = 21 prefix + 4 for "Void" + 1 closing paren.
   */
  public override fun toString(): String = buildString(capacity = 26) {
      append("GeneratedJsonAdapter(").append("Void")
      append(')')
    }
}
