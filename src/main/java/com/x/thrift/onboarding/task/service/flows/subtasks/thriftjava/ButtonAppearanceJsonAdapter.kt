/*
 * Moshi adapter for ButtonAppearance that maps no fields itself, passing reading to reader.thrift
 * for this type and writing, including a null value, to writer.thrift.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter

class ButtonAppearanceJsonAdapter(moshi: com.squareup.moshi.Moshi) : JsonAdapter<ButtonAppearance>() {
    /**
     * Capacity 38 matches the label exactly: 21 prefix characters, 16 for the name, 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(ButtonAppearance)") }

    override fun fromJson(reader: JsonReader) = reader.thrift<ButtonAppearance>()
    override fun toJson(writer: JsonWriter, value: ButtonAppearance?) = writer.thrift(value)
}
