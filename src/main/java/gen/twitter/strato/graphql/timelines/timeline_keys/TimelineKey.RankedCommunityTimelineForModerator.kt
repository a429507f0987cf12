/*
 * A serializable TimelineKey variant wrapping a RankedTimelineQuery, kept distinct by type from
 * the other ranked community keys that hold the same query.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$RankedCommunityTimelineForModerator`(@JvmField val query: RankedTimelineQuery) : TimelineKey() {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// The same query wrapped in RankedCommunityTimeline fails this check, so moderator keys
		// never equal ordinary ones.
		if (other !is `TimelineKey$RankedCommunityTimelineForModerator`) return false
		return query == other.query
	}

	override fun hashCode(): Int = query.hashCode()

	override fun toString(): String = "TimelineKey(rankedCommunityTimelineForModerator=$query)"

	/**
	 * Empty companion object with no members, available as a target for companion extension
	 * functions.
	 */
	companion object
}
