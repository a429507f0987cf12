/*
 * Moshi adapter for UploadMediaInput that forwards reading to reader.thrift with the target type
 * and writing to writer.thrift with the supplied value.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

class UploadMediaInputJsonAdapter(moshi: Moshi) : JsonAdapter<UploadMediaInput>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UploadMediaInput)"

    override fun fromJson(reader: JsonReader) = reader.thrift<UploadMediaInput>()
    /**
     * Takes the nullable value that JsonAdapter requires and forwards it to writer.thrift.
     */
    override fun toJson(writer: JsonWriter, value: UploadMediaInput?) = writer.thrift(value)
}
