/*
 * Moshi adapter for this package's Void class, not java.lang.Void, that passes reading and writing
 * to thrift from com.x.json.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter

public class VoidJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : JsonAdapter<Void>() {
  init {
    throw NullPointerException()
  }

  /**
   * Capacity 26 matches the output exactly: 21 + 4 for "Void" + 1.
   */
  public override fun toString(): String = buildString(capacity = 26) {
      append("GeneratedJsonAdapter(").append("Void")
      append(')')
    }

    override fun fromJson(reader: JsonReader) = reader.thrift<Void>()
    /**
     * A null value is passed to thrift unchanged.
     */
    override fun toJson(writer: JsonWriter, value: Void?) = writer.thrift(value)
}
