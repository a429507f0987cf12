/*
 * Moshi adapter for AppDownloadCTASubtask that maps no fields itself, passing reading to
 * reader.thrift for this type and writing, including a null value, to writer.thrift.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter

class AppDownloadCTASubtaskJsonAdapter(moshi: com.squareup.moshi.Moshi) : JsonAdapter<AppDownloadCTASubtask>() {
    /**
     * Capacity 43 matches the label exactly: 21 prefix characters, 21 for the name, 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(AppDownloadCTASubtask)") }

    override fun fromJson(reader: JsonReader) = reader.thrift<AppDownloadCTASubtask>()
    override fun toJson(writer: JsonWriter, value: AppDownloadCTASubtask?) = writer.thrift(value)
}
