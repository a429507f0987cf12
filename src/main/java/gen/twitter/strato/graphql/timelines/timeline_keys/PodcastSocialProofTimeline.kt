/*
 * Serializable timeline key with an optional episode id, null by default.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
data class PodcastSocialProofTimeline(
    val episodeId: String? = null,
)
