/*
 * Serializable query pairing a timeline id, 0 by default, with an optional ranking mode.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable
import ranking.RankingMode

@Serializable
data class RankedTimelineQuery(
    val timelineId: Long = 0,
    val rankingMode: RankingMode? = null,
)
