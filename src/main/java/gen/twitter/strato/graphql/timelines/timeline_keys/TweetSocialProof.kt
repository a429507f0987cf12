package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable as f_2

/**
 * Neither field has a default, so both must be supplied; the list may be empty.
 */
@f_2
public data class TweetSocialProof(
  public val id: Long,
  public val socialProofUsers: List<Long>,
)
