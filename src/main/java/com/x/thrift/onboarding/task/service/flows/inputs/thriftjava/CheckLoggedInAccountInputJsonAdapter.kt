/*
 * Moshi JsonAdapter for CheckLoggedInAccountInput; decoding and encoding are entirely handled by
 * the com.x.json thrift helpers.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter

class CheckLoggedInAccountInputJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    JsonAdapter<CheckLoggedInAccountInput>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun toString() =
        "GeneratedJsonAdapter(CheckLoggedInAccountInput)"

    override fun fromJson(reader: JsonReader) = reader.thrift<CheckLoggedInAccountInput>()
    /**
     * Accepts a nullable value as JsonAdapter requires and forwards it unchanged to writer.thrift.
     */
    override fun toJson(writer: JsonWriter, value: CheckLoggedInAccountInput?) = writer.thrift(value)
}
