/*
 * Moshi adapter for BeginVerificationResponse that sends both parsing and writing through thrift,
 * keeping Moshi and kotlinx.serialization on the same field rules.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class BeginVerificationResponseJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<BeginVerificationResponse>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BeginVerificationResponse)"

    /**
     * If the normalized phone number is absent from the input, it is read as null.
     */
    override fun fromJson(reader: JsonReader) = reader.thrift<BeginVerificationResponse>()
    /**
     * The response, or a null value, is written by the thrift extension on the writer.
     */
    override fun toJson(writer: JsonWriter, value: BeginVerificationResponse?) = writer.thrift(value)
}
