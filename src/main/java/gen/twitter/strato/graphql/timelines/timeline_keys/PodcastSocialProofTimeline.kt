package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable as f_2

/**
 * Equality covers episodeId only, which defaults to null when omitted.
 */
@f_2
data class PodcastSocialProofTimeline(
    val episodeId: String? = null,
)
