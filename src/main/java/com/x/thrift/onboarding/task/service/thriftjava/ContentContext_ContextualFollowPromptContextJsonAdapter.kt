/*
 * Moshi adapter for the ContextualFollowPromptContext case of ContentContext, delegating both
 * directions to the thrift extension functions.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class ContentContext_ContextualFollowPromptContextJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<ContentContext_ContextualFollowPromptContext>() {
  /**
   * The prefix is 21 characters, the dotted name 44 and the parenthesis 1, totalling 66, which is
   * the builder's starting capacity.
   */
  public override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(")
      append("ContentContext.ContextualFollowPromptContext")
      append(')')
    }

    override fun fromJson(reader: JsonReader) = reader.thrift<ContentContext_ContextualFollowPromptContext>()
    override fun toJson(writer: JsonWriter, value: ContentContext_ContextualFollowPromptContext?) = writer.thrift(value)
}
