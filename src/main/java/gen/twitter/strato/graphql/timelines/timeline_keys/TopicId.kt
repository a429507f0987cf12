package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable as f_2

/**
 * The id defaults to null, so TopicId() builds with no arguments.
 */
@f_2
public data class TopicId(
  public val id: String? = null,
)
