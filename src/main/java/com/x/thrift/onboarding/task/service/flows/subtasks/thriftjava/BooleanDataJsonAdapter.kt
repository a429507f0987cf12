/*
 * Moshi adapter for BooleanData that maps no fields itself, passing reading to reader.thrift for
 * this type and writing, including null, to writer.thrift.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter

class BooleanDataJsonAdapter(moshi: com.squareup.moshi.Moshi) : JsonAdapter<BooleanData>() {
    /**
     * Capacity 33 matches the label exactly: 21 prefix characters, 11 for the name, 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(BooleanData)") }

    override fun fromJson(reader: JsonReader) = reader.thrift<BooleanData>()
    override fun toJson(writer: JsonWriter, value: BooleanData?) = writer.thrift(value)
}
