/*
 * A serializable TimelineKey variant keyed by a user id, which is compared, hashed and printed
 * through that id alone.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$ProfileArticlesTimeline`(@JvmField val userId: Long) : TimelineKey() {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// The type check keeps this key unequal to other variants that carry the same userId.
		if (other !is `TimelineKey$ProfileArticlesTimeline`) return false
		return userId == other.userId
	}

	override fun hashCode(): Int = userId.hashCode()

	override fun toString(): String = "TimelineKey(profileArticlesTimeline=$userId)"
}
