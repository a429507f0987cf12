/*
 * Empty-payload type whose single optional field defaults to null, so input without it decodes.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
public data class Void(
  public val placeholder: String? = null,
)
