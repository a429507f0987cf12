/*
 * A serializable TimelineKey variant identified by one user id, with value-based equals and
 * hashCode over that id.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$ProfileSpaceTimeline`(@JvmField val userId: Long) : TimelineKey() {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is `TimelineKey$ProfileSpaceTimeline`) return false
		return userId == other.userId
	}

	override fun hashCode(): Int = userId.hashCode()

	/**
	 * For userId 42 this yields TimelineKey(profileSpaceTimeline=42).
	 */
	override fun toString(): String = "TimelineKey(profileSpaceTimeline=$userId)"
}
