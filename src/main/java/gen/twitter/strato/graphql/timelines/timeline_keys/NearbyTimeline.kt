package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable as f_2

/**
 * Data class, so two keys are equal only when searchText matches; null is the default.
 */
@f_2
data class NearbyTimeline(
    val searchText: String? = null,
)
