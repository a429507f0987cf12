/*
 * A serializable TimelineKey variant keyed by a user id, with its own type kept distinct from the
 * similarly shaped ProfileTimeline key.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$ProfileTimelineV2`(@JvmField val userId: Long) : TimelineKey() {
	override fun equals(other: Any?): Boolean {
		// Reference equality short-circuits before the type check and the userId comparison.
		if (this === other) return true
		if (other !is `TimelineKey$ProfileTimelineV2`) return false
		return userId == other.userId
	}

	override fun hashCode(): Int = userId.hashCode()

	override fun toString(): String = "TimelineKey(profileTimelineV2=$userId)"
}
