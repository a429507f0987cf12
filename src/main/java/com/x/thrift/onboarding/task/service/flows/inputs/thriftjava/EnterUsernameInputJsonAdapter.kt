/*
 * Bridges Moshi to EnterUsernameInput, handing every read and write to the thrift extensions on
 * the reader and writer.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter

public class EnterUsernameInputJsonAdapter(moshi: com.squareup.moshi.Moshi) : JsonAdapter<EnterUsernameInput>() {
    /**
     * 40 is the exact length: 21 for the prefix, 18 for the name, 1 for the parenthesis.
     */
    public override fun toString(): String =
            buildString(40) { append("GeneratedJsonAdapter(").append("EnterUsernameInput").append(')') }

    override fun fromJson(reader: JsonReader) = reader.thrift<EnterUsernameInput>()
    override fun toJson(writer: JsonWriter, value: EnterUsernameInput?) = writer.thrift(value)
}
