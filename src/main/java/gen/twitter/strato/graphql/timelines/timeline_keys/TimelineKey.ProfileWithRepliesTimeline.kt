/*
 * A serializable TimelineKey variant keyed by a user id, with value equality and hashing over that
 * id alone.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$ProfileWithRepliesTimeline`(@JvmField val userId: Long) : TimelineKey() {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is `TimelineKey$ProfileWithRepliesTimeline`) return false
		return userId == other.userId
	}

	/**
	 * Variants sharing a userId produce the same hash, but the type check in equals still
	 * separates them.
	 */
	override fun hashCode(): Int = userId.hashCode()

	override fun toString(): String = "TimelineKey(profileWithRepliesTimeline=$userId)"
}
