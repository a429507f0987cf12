package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable as f_2

/**
 * Both fields have non-null defaults, so UserSearchQuery() builds with userId 0L.
 */
@f_2
public data class UserSearchQuery(
  public val userId: Long = 0L,
  public val rawQuery: String = "",
)
