/*
 * Moshi adapter for TopicId that passes both reading and writing to the thrift extensions from
 * com.x.json. The type argument TopicId sets the decoded type.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter

public class TopicIdJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : JsonAdapter<TopicId>() {
  init {
    throw NullPointerException()
  }

  /**
   * Capacity 29 matches the output exactly: 21 + 7 for "TopicId" + 1.
   */
  public override fun toString(): String = buildString(capacity = 29) {
      append("GeneratedJsonAdapter(").append("TopicId")
      append(')')
    }

    override fun fromJson(reader: JsonReader) = reader.thrift<TopicId>()
    /**
     * A null value is passed to thrift unchanged.
     */
    override fun toJson(writer: JsonWriter, value: TopicId?) = writer.thrift(value)
}
