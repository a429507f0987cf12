/*
 * Moshi adapter that sends both directions for ContentContext through the thrift extension
 * functions. Unlike its siblings, it overrides no toString.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class ContentContextJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<ContentContext>()
{
    override fun fromJson(reader: JsonReader) = reader.thrift<ContentContext>()
    override fun toJson(writer: JsonWriter, value: ContentContext?) = writer.thrift(value)
}
