package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable as f_2
import ranking.RankingMode

/**
 * Omitted fields default to timelineId 0 and rankingMode null, and equality compares both.
 */
@f_2
data class RankedTimelineQuery(
    val timelineId: Long = 0,
    val rankingMode: RankingMode? = null,
)
