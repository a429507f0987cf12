/*
 * A serializable TimelineKey variant wrapping a single user id, which is the only input to its
 * equality, hash and string form.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$ProfileHighlightsTimeline`(@JvmField val userId: Long) : TimelineKey() {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is `TimelineKey$ProfileHighlightsTimeline`) return false
		return userId == other.userId
	}

	/**
	 * Variants sharing a userId hash alike, but equals still tells them apart by type.
	 */
	override fun hashCode(): Int = userId.hashCode()

	override fun toString(): String = "TimelineKey(profileHighlightsTimeline=$userId)"
}
