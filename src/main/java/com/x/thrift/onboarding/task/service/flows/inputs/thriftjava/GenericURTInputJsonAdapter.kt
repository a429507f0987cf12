/*
 * Bridges Moshi to GenericURTInput, handing every read and write to the thrift extensions on the
 * reader and writer.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter

public class GenericURTInputJsonAdapter(moshi: com.squareup.moshi.Moshi) : JsonAdapter<GenericURTInput>() {
    /**
     * 37 is the exact length: 21 for the prefix, 15 for the name, 1 for the parenthesis.
     */
    public override fun toString(): String =
            buildString(37) { append("GeneratedJsonAdapter(").append("GenericURTInput").append(')') }

    override fun fromJson(reader: JsonReader) = reader.thrift<GenericURTInput>()
    override fun toJson(writer: JsonWriter, value: GenericURTInput?) = writer.thrift(value)
}
