/*
 * Bridges Moshi to InputLinkType, handing every read and write to the thrift extensions on the
 * reader and writer.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter

public class InputLinkTypeJsonAdapter(moshi: com.squareup.moshi.Moshi) : JsonAdapter<InputLinkType>() {
    /**
     * 35 is the exact length: 21 for the prefix, 13 for the name, 1 for the parenthesis.
     */
    public override fun toString(): String =
            buildString(35) { append("GeneratedJsonAdapter(").append("InputLinkType").append(')') }

    override fun fromJson(reader: JsonReader) = reader.thrift<InputLinkType>()
    override fun toJson(writer: JsonWriter, value: InputLinkType?) = writer.thrift(value)
}
