/*
 * Bridges Moshi to FetchTemporaryPasswordInput, handing every read and write to the thrift
 * extensions on the reader and writer, with no state kept here.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter

public class FetchTemporaryPasswordInputJsonAdapter(moshi: com.squareup.moshi.Moshi) : JsonAdapter<FetchTemporaryPasswordInput>() {
    /**
     * 49 is the exact length: 21 for the prefix, 27 for the name, 1 for the parenthesis.
     */
    public override fun toString(): String =
            buildString(49) { append("GeneratedJsonAdapter(").append("FetchTemporaryPasswordInput").append(')') }

    override fun fromJson(reader: JsonReader) = reader.thrift<FetchTemporaryPasswordInput>()
    override fun toJson(writer: JsonWriter, value: FetchTemporaryPasswordInput?) = writer.thrift(value)
}
