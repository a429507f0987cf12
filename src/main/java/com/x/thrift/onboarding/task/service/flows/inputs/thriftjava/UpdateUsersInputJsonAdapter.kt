package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter as c_2
import com.squareup.moshi.Moshi

class UpdateUsersInputJsonAdapter(moshi: Moshi) : c_2<UpdateUsersInput>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    /**
     * Returns a fixed label naming UpdateUsersInput rather than this adapter's class.
     */
    override fun toString(): String = "GeneratedJsonAdapter(UpdateUsersInput)"

    override fun fromJson(reader: JsonReader) = reader.thrift<UpdateUsersInput>()
    override fun toJson(writer: JsonWriter, value: UpdateUsersInput?) = writer.thrift(value)
}
