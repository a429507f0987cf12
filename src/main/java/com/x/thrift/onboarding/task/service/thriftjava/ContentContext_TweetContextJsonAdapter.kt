/*
 * Moshi adapter for the TweetContext case of ContentContext, delegating to the thrift extension
 * functions.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class ContentContext_TweetContextJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<ContentContext_TweetContext>() {
  /**
   * The prefix is 21 characters, ContentContext.TweetContext is 27 and the parenthesis is 1,
   * giving 49, so the builder never grows.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(")
      append("ContentContext.TweetContext")
      append(')')
    }

    override fun fromJson(reader: JsonReader) = reader.thrift<ContentContext_TweetContext>()
    override fun toJson(writer: JsonWriter, value: ContentContext_TweetContext?) = writer.thrift(value)
}
