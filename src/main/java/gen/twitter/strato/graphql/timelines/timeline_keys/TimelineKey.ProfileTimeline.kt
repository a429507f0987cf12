/*
 * A serializable TimelineKey variant holding a user id, with equality and hashing defined only by
 * that id.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$ProfileTimeline`(@JvmField val userId: Long) : TimelineKey() {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is `TimelineKey$ProfileTimeline`) return false
		return userId == other.userId
	}

	/**
	 * A userId of 2^32 hashes to 1, because the high and low halves are XORed.
	 */
	override fun hashCode(): Int = userId.hashCode()

	override fun toString(): String = "TimelineKey(profileTimeline=$userId)"
}
