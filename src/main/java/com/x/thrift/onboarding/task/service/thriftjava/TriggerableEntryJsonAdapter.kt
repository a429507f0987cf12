/*
 * Moshi adapter for the TriggerableEntry base type, delegating both directions to the thrift
 * extensions.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Unlike its sibling adapters, it keeps the inherited toString.
 */
class TriggerableEntryJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<TriggerableEntry>()
{
    override fun fromJson(reader: JsonReader) = reader.thrift<TriggerableEntry>()
    override fun toJson(writer: JsonWriter, value: TriggerableEntry?) = writer.thrift(value)
}
