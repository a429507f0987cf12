/*
 * Bridges Moshi to HiddenInputField, handing every read and write to the thrift extensions on the
 * reader and writer.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter

public class HiddenInputFieldJsonAdapter(moshi: com.squareup.moshi.Moshi) : JsonAdapter<HiddenInputField>() {
    /**
     * 38 is the exact length: 21 for the prefix, 16 for the name, 1 for the parenthesis.
     */
    public override fun toString(): String =
            buildString(38) { append("GeneratedJsonAdapter(").append("HiddenInputField").append(')') }

    override fun fromJson(reader: JsonReader) = reader.thrift<HiddenInputField>()
    override fun toJson(writer: JsonWriter, value: HiddenInputField?) = writer.thrift(value)
}
