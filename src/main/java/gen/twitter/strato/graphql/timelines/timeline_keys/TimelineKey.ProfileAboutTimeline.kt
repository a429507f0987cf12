/*
 * A serializable TimelineKey variant keyed by one user id, so two instances are equal exactly when
 * their userId values match.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$ProfileAboutTimeline`(@JvmField val userId: Long) : TimelineKey() {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is `TimelineKey$ProfileAboutTimeline`) return false
		return userId == other.userId
	}

	/**
	 * Long hashing XORs the high and low 32 bits, so userId 5 hashes to 5.
	 */
	override fun hashCode(): Int = userId.hashCode()

	override fun toString(): String = "TimelineKey(profileAboutTimeline=$userId)"
}
