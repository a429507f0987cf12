/*
 * A serializable TimelineKey variant wrapping one user id, so that equal ids make equal keys
 * within this variant only.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$ProfileTweetsTimeline`(@JvmField val userId: Long) : TimelineKey() {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// Matching type is required first, so a ProfileTimeline key with the same id is not equal.
		if (other !is `TimelineKey$ProfileTweetsTimeline`) return false
		return userId == other.userId
	}

	override fun hashCode(): Int = userId.hashCode()

	override fun toString(): String = "TimelineKey(profileTweetsTimeline=$userId)"
}
