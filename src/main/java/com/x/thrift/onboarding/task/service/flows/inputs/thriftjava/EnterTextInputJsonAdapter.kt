/*
 * Bridges Moshi to EnterTextInput, handing every read and write to the thrift extensions on the
 * reader and writer.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter

public class EnterTextInputJsonAdapter(moshi: com.squareup.moshi.Moshi) : JsonAdapter<EnterTextInput>() {
    /**
     * 36 is the exact length: 21 for the prefix, 14 for the name, 1 for the parenthesis.
     */
    public override fun toString(): String =
            buildString(36) { append("GeneratedJsonAdapter(").append("EnterTextInput").append(')') }

    override fun fromJson(reader: JsonReader) = reader.thrift<EnterTextInput>()
    override fun toJson(writer: JsonWriter, value: EnterTextInput?) = writer.thrift(value)
}
