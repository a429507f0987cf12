/*
 * Tweet id plus the ids of its social-proof users; neither field has a default, so decoding needs
 * both.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
public data class TweetSocialProof(
  public val id: Long,
  public val socialProofUsers: List<Long>,
)
