package gen.twitter.strato.graphql.timelines.timeline_keys

import com.x.json.decodeThrift
import com.x.json.encodeThrift

import com.squareup.moshi.JsonAdapter as c_2

public class TimelineKey_UserSocialProofTimelineJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : c_2<`TimelineKey$UserSocialProofTimeline`>() {
  init {
    throw NullPointerException()
  }

  /**
   * Capacity 57 is exact: 21 for "GeneratedJsonAdapter(", 35 for the name, 1 for ')'.
   */
  public override fun toString(): String = buildString(capacity = 57) {
      append("GeneratedJsonAdapter(").append("TimelineKey.UserSocialProofTimeline")
      append(')')
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): `TimelineKey$UserSocialProofTimeline` = reader.decodeThrift(`TimelineKey$UserSocialProofTimeline`.serializer())

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: `TimelineKey$UserSocialProofTimeline`?) = writer.encodeThrift(`TimelineKey$UserSocialProofTimeline`.serializer(), value)
}
