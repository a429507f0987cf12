/*
 * A serializable TimelineKey variant wrapping a RankedTimelineQuery, whose own equals, hashCode
 * and toString decide how these keys compare and print.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$RankedCommunityTimeline`(@JvmField val query: RankedTimelineQuery) : TimelineKey() {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is `TimelineKey$RankedCommunityTimeline`) return false
		return query == other.query
	}

	override fun hashCode(): Int = query.hashCode()

	override fun toString(): String = "TimelineKey(rankedCommunityTimeline=$query)"

	/**
	 * Empty companion object: it adds no members, but it lets companion extension functions be
	 * declared on this type.
	 */
	companion object
}
