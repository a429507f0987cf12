/*
 * Bridges Moshi to FetchPersistedDataInput, handing every read and write to the thrift extensions
 * on the reader and writer, with no state kept here.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter

public class FetchPersistedDataInputJsonAdapter(moshi: com.squareup.moshi.Moshi) : JsonAdapter<FetchPersistedDataInput>() {
    /**
     * 45 is the exact length: 21 for the prefix, 23 for the name, 1 for the parenthesis.
     */
    public override fun toString(): String =
            buildString(45) { append("GeneratedJsonAdapter(").append("FetchPersistedDataInput").append(')') }

    override fun fromJson(reader: JsonReader) = reader.thrift<FetchPersistedDataInput>()
    override fun toJson(writer: JsonWriter, value: FetchPersistedDataInput?) = writer.thrift(value)
}
