/*
 * A serializable TimelineKey variant wrapping a ProfileViewerTimeline from the profile_viewer
 * package; equality, hashing and toString rely entirely on that timeline's own implementations of
 * them.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import gen.twitter.strato.graphql.timelines.profile_viewer.ProfileViewerTimeline
import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$ProfileViewerExploreMixerTimeline`(@JvmField val timeline: ProfileViewerTimeline) : TimelineKey() {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is `TimelineKey$ProfileViewerExploreMixerTimeline`) return false
		return timeline == other.timeline
	}

	/**
	 * Hash comes straight from the wrapped timeline, so it stays consistent with equals only if
	 * ProfileViewerTimeline keeps its own pair consistent.
	 */
	override fun hashCode(): Int = timeline.hashCode()

	override fun toString(): String = "TimelineKey(profileViewerExploreMixerTimeline=$timeline)"
}
