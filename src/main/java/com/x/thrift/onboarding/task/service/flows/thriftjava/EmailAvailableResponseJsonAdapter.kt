/*
 * Moshi adapter for EmailAvailableResponse that relies on thrift to decode and encode, so the
 * three nullable fields follow the data class defaults.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class EmailAvailableResponseJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<EmailAvailableResponse>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EmailAvailableResponse)"

    /**
     * An absent flag is read as null, not as false.
     */
    override fun fromJson(reader: JsonReader) = reader.thrift<EmailAvailableResponse>()
    /**
     * Writes the response, or a null value, through thrift.
     */
    override fun toJson(writer: JsonWriter, value: EmailAvailableResponse?) = writer.thrift(value)
}
