package gen.twitter.strato.graphql.timelines.timeline_keys

import com.x.json.decodeThrift
import com.x.json.encodeThrift

import com.squareup.moshi.JsonAdapter as c_2

public class TimelineKey_UserSocialProofTimelineV2JsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : c_2<`TimelineKey$UserSocialProofTimelineV2`>() {
  init {
    throw NullPointerException()
  }

  /**
   * Capacity 59 = 21 prefix + 37 name + 1 closing paren, so the builder never regrows.
   */
  public override fun toString(): String = buildString(capacity = 59) {
      append("GeneratedJsonAdapter(").append("TimelineKey.UserSocialProofTimelineV2")
      append(')')
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): `TimelineKey$UserSocialProofTimelineV2` = reader.decodeThrift(`TimelineKey$UserSocialProofTimelineV2`.serializer())

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: `TimelineKey$UserSocialProofTimelineV2`?) = writer.encodeThrift(`TimelineKey$UserSocialProofTimelineV2`.serializer(), value)
}
