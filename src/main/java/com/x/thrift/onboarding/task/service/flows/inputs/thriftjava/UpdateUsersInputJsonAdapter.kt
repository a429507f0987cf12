/*
 * Adapts UpdateUsersInput for Moshi; parsing and serialization are not done here but forwarded to
 * the thrift extensions imported from com.x.json.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

class UpdateUsersInputJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateUsersInput>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateUsersInput)"

    /**
     * Whatever reader.thrift yields for UpdateUsersInput is returned directly as the parse result.
     */
    override fun fromJson(reader: JsonReader) = reader.thrift<UpdateUsersInput>()
    override fun toJson(writer: JsonWriter, value: UpdateUsersInput?) = writer.thrift(value)
}
