package gen.twitter.strato.graphql.timelines.timeline_keys

import E4.c_2

public class TweetSocialProofJsonAdapter(
    moshi: nc.c_2
) : c_2() {
  init {
    throw NullPointerException()
  }

  /**
   * Capacity 38 = 21 prefix + 16 for "TweetSocialProof" + 1 closing paren.
   */
  public override fun toString(): String = buildString(capacity = 38) {
      append("GeneratedJsonAdapter(").append("TweetSocialProof")
      append(')')
    }
}
