/*
 * Moshi adapter for the FocusedTimelineActionContext case of ContentContext, passing reads and
 * writes to the thrift extension functions.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class ContentContext_FocusedTimelineActionContextJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<ContentContext_FocusedTimelineActionContext>() {
  /**
   * The prefix is 21 characters, ContentContext.FocusedTimelineActionContext is 43 and the
   * parenthesis is 1, giving 65, the exact starting capacity.
   */
  public override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(")
      append("ContentContext.FocusedTimelineActionContext")
      append(')')
    }

    override fun fromJson(reader: JsonReader) = reader.thrift<ContentContext_FocusedTimelineActionContext>()
    override fun toJson(writer: JsonWriter, value: ContentContext_FocusedTimelineActionContext?) = writer.thrift(value)
}
