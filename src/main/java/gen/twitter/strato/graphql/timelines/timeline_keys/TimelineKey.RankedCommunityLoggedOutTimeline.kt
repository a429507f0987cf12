/*
 * A serializable TimelineKey variant wrapping a RankedTimelineQuery, with equality, hashing and
 * text form all delegated to that query.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$RankedCommunityLoggedOutTimeline`(@JvmField val query: RankedTimelineQuery) : TimelineKey() {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is `TimelineKey$RankedCommunityLoggedOutTimeline`) return false
		// Equality depends on RankedTimelineQuery's own equals, so query fields it ignores do not
		// separate keys.
		return query == other.query
	}

	override fun hashCode(): Int = query.hashCode()

	override fun toString(): String = "TimelineKey(rankedCommunityLoggedOutTimeline=$query)"
}
