/*
 * Adapter that lets Moshi read and write ReactivePromptContext by passing both operations to the
 * thrift extensions from com.x.json.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class ReactivePromptContextJsonAdapter(
  moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<ReactivePromptContext>() {
  init {
    // Construction of this adapter always fails.
    throw NullPointerException()
  }

  /**
   * Constant label naming the adapted type.
   */
  public override fun toString(): String = "GeneratedJsonAdapter(ReactivePromptContext)"

    /**
     * The type argument tells thrift to produce a ReactivePromptContext.
     */
    override fun fromJson(reader: JsonReader) = reader.thrift<ReactivePromptContext>()
    /**
     * The value is forwarded to thrift as given, null included.
     */
    override fun toJson(writer: JsonWriter, value: ReactivePromptContext?) = writer.thrift(value)
}
