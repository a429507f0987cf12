/*
 * Moshi adapter for TimelineEntry that sends fromJson and toJson straight to the thrift
 * extensions, typed to the TimelineEntry type itself rather than one of its variants.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter as ThriftJsonAdapter
import com.squareup.moshi.Moshi

/**
 * Unlike its sibling adapters this one has no toString override, so it prints the inherited
 * default.
 */
internal class TimelineEntryJsonAdapter(
  moshi: Moshi
) : ThriftJsonAdapter<TimelineEntry>()
{
    override fun fromJson(reader: JsonReader) = reader.thrift<TimelineEntry>()
    override fun toJson(writer: JsonWriter, value: TimelineEntry?) = writer.thrift(value)
}
