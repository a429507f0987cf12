/*
 * Moshi adapter for AppAttestationSubtask that maps no fields itself, passing reading to
 * reader.thrift for this type and writing, including a null value, to writer.thrift.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter

class AppAttestationSubtaskJsonAdapter(moshi: com.squareup.moshi.Moshi) : JsonAdapter<AppAttestationSubtask>() {
    /**
     * Capacity 43 matches the label exactly: 21 prefix characters, 21 for the name, 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(AppAttestationSubtask)") }

    override fun fromJson(reader: JsonReader) = reader.thrift<AppAttestationSubtask>()
    override fun toJson(writer: JsonWriter, value: AppAttestationSubtask?) = writer.thrift(value)
}
