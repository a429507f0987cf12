/*
 * Adapts UsernameEntryInput for Moshi, passing both fromJson and toJson to the thrift extension
 * functions on the reader and writer.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

class UsernameEntryInputJsonAdapter(moshi: Moshi) : JsonAdapter<UsernameEntryInput>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    /**
     * Names the adapter by its target type whenever the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(UsernameEntryInput)"

    override fun fromJson(reader: JsonReader) = reader.thrift<UsernameEntryInput>()
    override fun toJson(writer: JsonWriter, value: UsernameEntryInput?) = writer.thrift(value)
}
