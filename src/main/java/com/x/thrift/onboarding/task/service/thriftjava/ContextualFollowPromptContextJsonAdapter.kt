/*
 * Moshi adapter that hands reading and writing of ContextualFollowPromptContext to the thrift
 * extension functions.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class ContextualFollowPromptContextJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<ContextualFollowPromptContext>() {
  /**
   * The prefix is 21 characters, the type name 29 and the parenthesis 1, giving 51, so the builder
   * is presized exactly.
   */
  public override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(")
    append("ContextualFollowPromptContext")
    append(')')
  }

    override fun fromJson(reader: JsonReader) = reader.thrift<ContextualFollowPromptContext>()
    override fun toJson(writer: JsonWriter, value: ContextualFollowPromptContext?) = writer.thrift(value)
}
