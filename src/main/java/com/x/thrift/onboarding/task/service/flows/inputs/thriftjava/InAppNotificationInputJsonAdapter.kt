/*
 * Bridges Moshi to InAppNotificationInput, handing every read and write to the thrift extensions
 * on the reader and writer.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter

public class InAppNotificationInputJsonAdapter(moshi: com.squareup.moshi.Moshi) : JsonAdapter<InAppNotificationInput>() {
    /**
     * 44 is the exact length: 21 for the prefix, 22 for the name, 1 for the parenthesis.
     */
    public override fun toString(): String =
            buildString(44) { append("GeneratedJsonAdapter(").append("InAppNotificationInput").append(')') }

    override fun fromJson(reader: JsonReader) = reader.thrift<InAppNotificationInput>()
    override fun toJson(writer: JsonWriter, value: InAppNotificationInput?) = writer.thrift(value)
}
