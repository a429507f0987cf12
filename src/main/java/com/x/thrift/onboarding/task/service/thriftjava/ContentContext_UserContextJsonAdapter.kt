/*
 * Moshi adapter for the UserContext case of ContentContext, delegating to the thrift extension
 * functions.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class ContentContext_UserContextJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<ContentContext_UserContext>() {
  /**
   * The prefix is 21 characters, ContentContext.UserContext is 26 and the parenthesis is 1, giving
   * 48, the builder's exact capacity.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(")
      append("ContentContext.UserContext")
      append(')')
    }

    override fun fromJson(reader: JsonReader) = reader.thrift<ContentContext_UserContext>()
    override fun toJson(writer: JsonWriter, value: ContentContext_UserContext?) = writer.thrift(value)
}
