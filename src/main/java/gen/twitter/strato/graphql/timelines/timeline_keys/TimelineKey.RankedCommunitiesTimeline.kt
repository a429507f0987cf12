/*
 * A serializable TimelineKey variant keyed by one user id, with equals and hashCode kept
 * consistent through that id.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$RankedCommunitiesTimeline`(@JvmField val userId: Long) : TimelineKey() {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is `TimelineKey$RankedCommunitiesTimeline`) return false
		return userId == other.userId
	}

	/**
	 * Long hashing folds the id to an Int, so userId 0 hashes to 0.
	 */
	override fun hashCode(): Int = userId.hashCode()

	override fun toString(): String = "TimelineKey(rankedCommunitiesTimeline=$userId)"
}
