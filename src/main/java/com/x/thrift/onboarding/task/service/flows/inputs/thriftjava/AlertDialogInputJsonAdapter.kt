/*
 * Moshi JsonAdapter for AlertDialogInput that routes reading and writing through the com.x.json
 * thrift helpers instead of per-field code.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter

class AlertDialogInputJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    JsonAdapter<AlertDialogInput>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun toString() =
        "GeneratedJsonAdapter(AlertDialogInput)"

    /**
     * The explicit type argument tells the thrift reader helper to decode an AlertDialogInput.
     */
    override fun fromJson(reader: JsonReader) = reader.thrift<AlertDialogInput>()
    override fun toJson(writer: JsonWriter, value: AlertDialogInput?) = writer.thrift(value)
}
