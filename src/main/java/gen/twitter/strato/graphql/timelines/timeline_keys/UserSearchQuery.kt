/*
 * User id and raw query text; both fields have defaults, so either may be missing when decoding.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
public data class UserSearchQuery(
  public val userId: Long = 0L,
  public val rawQuery: String = "",
)
