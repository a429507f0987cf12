/*
 * Moshi JsonAdapter for CTAInput that delegates decoding to reader.thrift and encoding to
 * writer.thrift, adding no logic of its own beyond a fixed toString label.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter

class CTAInputJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    JsonAdapter<CTAInput>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun toString() =
        "GeneratedJsonAdapter(CTAInput)"

    override fun fromJson(reader: JsonReader) = reader.thrift<CTAInput>()
    override fun toJson(writer: JsonWriter, value: CTAInput?) = writer.thrift(value)
}
