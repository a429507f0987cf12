package gen.twitter.strato.graphql.timelines.timeline_keys

import com.x.json.decodeThrift
import com.x.json.encodeThrift

import com.squareup.moshi.JsonAdapter as c_2

public class TimelineKey_UserSubscribersTimelineJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : c_2<`TimelineKey$UserSubscribersTimeline`>() {
  init {
    throw NullPointerException()
  }

  /**
   * Capacity 57 = 21 prefix + 35 name + 1; keep it in step if the name changes.
   */
  public override fun toString(): String = buildString(capacity = 57) {
      append("GeneratedJsonAdapter(").append("TimelineKey.UserSubscribersTimeline")
      append(')')
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): `TimelineKey$UserSubscribersTimeline` = reader.decodeThrift(`TimelineKey$UserSubscribersTimeline`.serializer())

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: `TimelineKey$UserSubscribersTimeline`?) = writer.encodeThrift(`TimelineKey$UserSubscribersTimeline`.serializer(), value)
}
