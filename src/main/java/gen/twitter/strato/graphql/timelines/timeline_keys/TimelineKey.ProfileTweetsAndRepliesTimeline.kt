/*
 * A serializable TimelineKey variant keyed by a user id, whose equals, hashCode and toString all
 * depend only on that id.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$ProfileTweetsAndRepliesTimeline`(@JvmField val userId: Long) : TimelineKey() {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is `TimelineKey$ProfileTweetsAndRepliesTimeline`) return false
		return userId == other.userId
	}

	/**
	 * Hash follows the Long rule, so negative ids also fold into an Int without error.
	 */
	override fun hashCode(): Int = userId.hashCode()

	override fun toString(): String = "TimelineKey(profileTweetsAndRepliesTimeline=$userId)"
}
