/*
 * Moshi adapter that sends VerificationInfo reads and writes through the thrift extension
 * functions.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class VerificationInfoJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<VerificationInfo>() {
    override fun toString(): String = "GeneratedJsonAdapter(VerificationInfo)"

    override fun fromJson(reader: JsonReader) = reader.thrift<VerificationInfo>()
    /**
     * The nullable value reaches thrift without any check.
     */
    override fun toJson(writer: JsonWriter, value: VerificationInfo?) = writer.thrift(value)
}
