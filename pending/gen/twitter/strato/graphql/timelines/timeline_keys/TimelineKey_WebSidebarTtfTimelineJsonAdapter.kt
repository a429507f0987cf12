package gen.twitter.strato.graphql.timelines.timeline_keys

import com.x.json.decodeThrift
import com.x.json.encodeThrift

import com.squareup.moshi.JsonAdapter as c_2

public class TimelineKey_WebSidebarTtfTimelineJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : c_2<`TimelineKey$WebSidebarTtfTimeline`>() {
  init {
    throw NullPointerException()
  }

  /**
   * Capacity 55 = 21 prefix + 33 name + 1 closing paren.
   */
  public override fun toString(): String = buildString(capacity = 55) {
      append("GeneratedJsonAdapter(").append("TimelineKey.WebSidebarTtfTimeline")
      append(')')
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): `TimelineKey$WebSidebarTtfTimeline` = reader.decodeThrift(`TimelineKey$WebSidebarTtfTimeline`.serializer())

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: `TimelineKey$WebSidebarTtfTimeline`?) = writer.encodeThrift(`TimelineKey$WebSidebarTtfTimeline`.serializer(), value)
}
