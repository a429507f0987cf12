package gen.twitter.strato.graphql.timelines.timeline_keys

import com.x.json.decodeThrift
import com.x.json.encodeThrift

import com.squareup.moshi.JsonAdapter as c_2

public class TimelineKey_VideosSearchTimelineJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : c_2<`TimelineKey$VideosSearchTimeline`>() {
  init {
    throw NullPointerException()
  }

  /**
   * Capacity 54 = 21 prefix + 32 name + 1 closing paren.
   */
  public override fun toString(): String = buildString(capacity = 54) {
      append("GeneratedJsonAdapter(").append("TimelineKey.VideosSearchTimeline")
      append(')')
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): `TimelineKey$VideosSearchTimeline` = reader.decodeThrift(`TimelineKey$VideosSearchTimeline`.serializer())

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: `TimelineKey$VideosSearchTimeline`?) = writer.encodeThrift(`TimelineKey$VideosSearchTimeline`.serializer(), value)
}
