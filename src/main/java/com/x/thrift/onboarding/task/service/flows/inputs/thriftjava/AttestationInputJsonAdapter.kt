/*
 * Moshi JsonAdapter for AttestationInput whose fromJson and toJson are one-line delegations to the
 * thrift extensions imported from com.x.json.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter

class AttestationInputJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    JsonAdapter<AttestationInput>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    /**
     * Fixed label naming the adapted type, independent of any state.
     */
    override fun toString() =
        "GeneratedJsonAdapter(AttestationInput)"

    override fun fromJson(reader: JsonReader) = reader.thrift<AttestationInput>()
    override fun toJson(writer: JsonWriter, value: AttestationInput?) = writer.thrift(value)
}
