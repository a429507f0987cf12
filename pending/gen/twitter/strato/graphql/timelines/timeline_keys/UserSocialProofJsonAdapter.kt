package gen.twitter.strato.graphql.timelines.timeline_keys

import E4.c_2

public class UserSocialProofJsonAdapter(
    moshi: nc.c_2
) : c_2() {
  init {
    throw NullPointerException()
  }

  /**
   * Capacity 37 = 21 prefix + 15 for "UserSocialProof" + 1 closing paren.
   */
  public override fun toString(): String = buildString(capacity = 37) {
      append("GeneratedJsonAdapter(").append("UserSocialProof")
      append(')')
    }
}
