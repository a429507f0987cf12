/*
 * Bridges Moshi to EnterRecaptchaInput by sending both reads and writes straight to the thrift
 * extensions on the reader and writer.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter

public class EnterRecaptchaInputJsonAdapter(moshi: com.squareup.moshi.Moshi) : JsonAdapter<EnterRecaptchaInput>() {
    /**
     * 41 is the exact length: 21 for the prefix, 19 for the name, 1 for the parenthesis.
     */
    public override fun toString(): String =
            buildString(41) { append("GeneratedJsonAdapter(").append("EnterRecaptchaInput").append(')') }

    override fun fromJson(reader: JsonReader) = reader.thrift<EnterRecaptchaInput>()
    override fun toJson(writer: JsonWriter, value: EnterRecaptchaInput?) = writer.thrift(value)
}
