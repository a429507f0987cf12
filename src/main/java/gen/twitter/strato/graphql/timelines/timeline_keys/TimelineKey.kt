package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

/** The key of a timeline: a thrift union, one `TimelineKey$…` class a variant. */
@Serializable
sealed class TimelineKey
