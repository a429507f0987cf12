/*
 * Moshi adapter for AppLocaleUpdateSubtask that maps no fields itself, passing reading to
 * reader.thrift for this type and writing, including a null value, to writer.thrift.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter

class AppLocaleUpdateSubtaskJsonAdapter(moshi: com.squareup.moshi.Moshi) : JsonAdapter<AppLocaleUpdateSubtask>() {
    /**
     * Capacity 44 matches the label exactly: 21 prefix characters, 22 for the name, 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(AppLocaleUpdateSubtask)") }

    override fun fromJson(reader: JsonReader) = reader.thrift<AppLocaleUpdateSubtask>()
    override fun toJson(writer: JsonWriter, value: AppLocaleUpdateSubtask?) = writer.thrift(value)
}
