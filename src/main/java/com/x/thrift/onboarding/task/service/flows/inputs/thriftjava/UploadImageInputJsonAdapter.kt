/*
 * Connects UploadImageInput to Moshi's JsonAdapter contract, with fromJson and toJson each a
 * one-line call into thrift on the reader or writer.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

class UploadImageInputJsonAdapter(moshi: Moshi) : JsonAdapter<UploadImageInput>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UploadImageInput)"

    /**
     * Fields such as the optional mediaId are left to thrift to read, and this method applies no
     * defaults itself.
     */
    override fun fromJson(reader: JsonReader) = reader.thrift<UploadImageInput>()
    override fun toJson(writer: JsonWriter, value: UploadImageInput?) = writer.thrift(value)
}
