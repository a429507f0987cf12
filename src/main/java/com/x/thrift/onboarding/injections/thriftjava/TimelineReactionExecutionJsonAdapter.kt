/*
 * Moshi adapter for the TimelineReactionExecution parent type; both directions go to the thrift
 * extensions, typed to the parent rather than to any one variant.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter as ThriftJsonAdapter
import com.squareup.moshi.Moshi

/**
 * There is no toString override here, so the inherited default is printed.
 */
internal class TimelineReactionExecutionJsonAdapter(
  moshi: Moshi
) : ThriftJsonAdapter<TimelineReactionExecution>()
{
    override fun fromJson(reader: JsonReader) = reader.thrift<TimelineReactionExecution>()
    override fun toJson(writer: JsonWriter, value: TimelineReactionExecution?) = writer.thrift(value)
}
