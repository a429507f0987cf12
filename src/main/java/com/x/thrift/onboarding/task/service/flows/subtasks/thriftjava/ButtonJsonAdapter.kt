/*
 * Moshi adapter for Button that maps no fields itself, passing reading to reader.thrift for this
 * type and writing, including null, to writer.thrift.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter

class ButtonJsonAdapter(moshi: com.squareup.moshi.Moshi) : JsonAdapter<Button>() {
    /**
     * Capacity 28 matches the label exactly: 21 prefix characters, 6 for the name, 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(Button)") }

    override fun fromJson(reader: JsonReader) = reader.thrift<Button>()
    override fun toJson(writer: JsonWriter, value: Button?) = writer.thrift(value)
}
