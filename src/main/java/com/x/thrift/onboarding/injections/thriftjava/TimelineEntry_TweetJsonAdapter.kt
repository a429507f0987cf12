/*
 * Moshi adapter for the Tweet variant of TimelineEntry; parsing and writing both go through the
 * thrift extensions, with the type argument naming the variant class to read or write.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter as ThriftJsonAdapter
import com.squareup.moshi.Moshi

internal class TimelineEntry_TweetJsonAdapter(
  moshi: Moshi
) : ThriftJsonAdapter<`TimelineEntry$Tweet`>() {
  /**
   * The label writes the variant with a dot, TimelineEntry.Tweet, not the dollar sign in the class
   * name.
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter(TimelineEntry.Tweet)"
  }

    override fun fromJson(reader: JsonReader) = reader.thrift<`TimelineEntry$Tweet`>()
    override fun toJson(writer: JsonWriter, value: `TimelineEntry$Tweet`?) = writer.thrift(value)
}
