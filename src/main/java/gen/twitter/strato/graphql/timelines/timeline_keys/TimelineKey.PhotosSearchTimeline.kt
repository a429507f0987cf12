/*
 * A serializable TimelineKey variant holding one SearchQuery, with equals, hashCode and toString
 * all delegating to that query.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$PhotosSearchTimeline`(@JvmField val searchQuery: SearchQuery) : TimelineKey() {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// Keys of any other variant are unequal here, even when their wrapped values happen to
		// match.
		if (other !is `TimelineKey$PhotosSearchTimeline`) return false
		return searchQuery == other.searchQuery
	}

	override fun hashCode(): Int = searchQuery.hashCode()

	override fun toString(): String = "TimelineKey(photosSearchTimeline=$searchQuery)"
}
