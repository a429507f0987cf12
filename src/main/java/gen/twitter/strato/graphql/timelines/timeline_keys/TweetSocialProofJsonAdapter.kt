/*
 * Moshi adapter for TweetSocialProof that passes both reading and writing to the thrift extensions
 * from com.x.json. The type argument selects the decoded class.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter

public class TweetSocialProofJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : JsonAdapter<TweetSocialProof>() {
  init {
    throw NullPointerException()
  }

  /**
   * Capacity 38 matches the output exactly: 21 + 16 for "TweetSocialProof" + 1.
   */
  public override fun toString(): String = buildString(capacity = 38) {
      append("GeneratedJsonAdapter(").append("TweetSocialProof")
      append(')')
    }

    override fun fromJson(reader: JsonReader) = reader.thrift<TweetSocialProof>()
    /**
     * A null value is passed to thrift unchanged.
     */
    override fun toJson(writer: JsonWriter, value: TweetSocialProof?) = writer.thrift(value)
}
