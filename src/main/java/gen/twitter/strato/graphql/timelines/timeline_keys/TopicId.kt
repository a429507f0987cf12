/*
 * Topic key for kotlinx.serialization whose id defaults to null, so input without that field still
 * decodes.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
public data class TopicId(
  public val id: String? = null,
)
