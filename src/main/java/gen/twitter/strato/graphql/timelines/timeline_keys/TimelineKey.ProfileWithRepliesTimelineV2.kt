/*
 * A serializable TimelineKey variant keyed by a user id, kept as a separate type from the
 * unversioned ProfileWithRepliesTimeline key.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$ProfileWithRepliesTimelineV2`(@JvmField val userId: Long) : TimelineKey() {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// A ProfileWithRepliesTimeline key with the same userId fails this check and is unequal.
		if (other !is `TimelineKey$ProfileWithRepliesTimelineV2`) return false
		return userId == other.userId
	}

	override fun hashCode(): Int = userId.hashCode()

	override fun toString(): String = "TimelineKey(profileWithRepliesTimelineV2=$userId)"
}
