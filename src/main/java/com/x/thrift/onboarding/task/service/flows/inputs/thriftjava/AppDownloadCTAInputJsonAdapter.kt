/*
 * Moshi JsonAdapter for AppDownloadCTAInput; the Moshi constructor argument is not kept as a
 * property, and both conversions pass straight to the thrift helpers.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter

class AppDownloadCTAInputJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    JsonAdapter<AppDownloadCTAInput>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun toString() =
        "GeneratedJsonAdapter(AppDownloadCTAInput)"

    override fun fromJson(reader: JsonReader) = reader.thrift<AppDownloadCTAInput>()
    /**
     * A null value is passed to writer.thrift unchanged; no null check happens here.
     */
    override fun toJson(writer: JsonWriter, value: AppDownloadCTAInput?) = writer.thrift(value)
}
