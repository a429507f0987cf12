/*
 * A serializable TimelineKey variant holding one user id, which alone drives its equality, hash
 * and printed form.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$PromotableTweetsTimeline`(@JvmField val userId: Long) : TimelineKey() {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is `TimelineKey$PromotableTweetsTimeline`) return false
		return userId == other.userId
	}

	override fun hashCode(): Int = userId.hashCode()

	/**
	 * For userId 7 this prints TimelineKey(promotableTweetsTimeline=7).
	 */
	override fun toString(): String = "TimelineKey(promotableTweetsTimeline=$userId)"
}
