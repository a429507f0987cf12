/*
 * Moshi adapter for BrowsableNuxSubtask that maps no fields itself, passing reading to
 * reader.thrift for this type and writing, including a null value, to writer.thrift.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter

class BrowsableNuxSubtaskJsonAdapter(moshi: com.squareup.moshi.Moshi) : JsonAdapter<BrowsableNuxSubtask>() {
    /**
     * Capacity 41 matches the label exactly: 21 prefix characters, 19 for the name, 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(BrowsableNuxSubtask)") }

    override fun fromJson(reader: JsonReader) = reader.thrift<BrowsableNuxSubtask>()
    override fun toJson(writer: JsonWriter, value: BrowsableNuxSubtask?) = writer.thrift(value)
}
