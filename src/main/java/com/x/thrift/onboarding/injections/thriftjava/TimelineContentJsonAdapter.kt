/*
 * Moshi adapter for TimelineContent that hands both reading and writing to the thrift reader and
 * writer extensions from com.x.json, so the JSON shape is decided there rather than here.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter as ThriftJsonAdapter
import com.squareup.moshi.Moshi

internal class TimelineContentJsonAdapter(
  moshi: Moshi
) : ThriftJsonAdapter<TimelineContent>() {
  /**
   * Returns a fixed label, GeneratedJsonAdapter(TimelineContent), wherever the adapter is printed.
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter(TimelineContent)"
  }

    override fun fromJson(reader: JsonReader) = reader.thrift<TimelineContent>()
    override fun toJson(writer: JsonWriter, value: TimelineContent?) = writer.thrift(value)
}
