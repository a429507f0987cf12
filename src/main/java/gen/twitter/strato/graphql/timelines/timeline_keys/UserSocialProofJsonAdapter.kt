/*
 * Moshi adapter for UserSocialProof that passes both reading and writing to the thrift extensions
 * from com.x.json. The type argument selects the decoded class.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter

public class UserSocialProofJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : JsonAdapter<UserSocialProof>() {
  init {
    throw NullPointerException()
  }

  /**
   * Capacity 37 matches the output exactly: 21 + 15 for "UserSocialProof" + 1.
   */
  public override fun toString(): String = buildString(capacity = 37) {
      append("GeneratedJsonAdapter(").append("UserSocialProof")
      append(')')
    }

    override fun fromJson(reader: JsonReader) = reader.thrift<UserSocialProof>()
    /**
     * A null value is passed to thrift unchanged.
     */
    override fun toJson(writer: JsonWriter, value: UserSocialProof?) = writer.thrift(value)
}
