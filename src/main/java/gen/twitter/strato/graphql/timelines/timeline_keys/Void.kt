package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable as f_2

/**
 * The placeholder defaults to null, so Void() needs no arguments and all such instances are equal.
 */
@f_2
public data class Void(
  public val placeholder: String? = null,
)
