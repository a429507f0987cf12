/*
 * A serializable TimelineKey variant holding one PodcastSocialProofTimeline, with equality,
 * hashing and text form all taken from that single value.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$PodcastSocialProofTimeline`(@JvmField val timeline: PodcastSocialProofTimeline) : TimelineKey() {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is `TimelineKey$PodcastSocialProofTimeline`) return false
		return timeline == other.timeline
	}

	/**
	 * Equal timelines give equal hashes, consistent with equals, so these keys behave correctly in
	 * hash maps and sets.
	 */
	override fun hashCode(): Int = timeline.hashCode()

	override fun toString(): String = "TimelineKey(podcastSocialProofTimeline=$timeline)"
}
