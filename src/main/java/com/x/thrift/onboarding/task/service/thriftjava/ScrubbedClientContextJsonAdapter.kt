/*
 * Moshi adapter for ScrubbedClientContext in which both reading and writing are carried out by the
 * thrift extension functions from com.x.json.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class ScrubbedClientContextJsonAdapter(
  moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<ScrubbedClientContext>() {
  init {
    // Construction of this adapter always fails.
    throw NullPointerException()
  }

  /**
   * Constant label naming the adapted type.
   */
  public override fun toString(): String = "GeneratedJsonAdapter(ScrubbedClientContext)"

    /**
     * The type argument selects ScrubbedClientContext as the class that thrift reads.
     */
    override fun fromJson(reader: JsonReader) = reader.thrift<ScrubbedClientContext>()
    /**
     * The value goes to thrift as given, whether or not it is null.
     */
    override fun toJson(writer: JsonWriter, value: ScrubbedClientContext?) = writer.thrift(value)
}
