/*
 * Adapts Header for Moshi, with parsing and serialization each a one-line call into the imported
 * thrift extension functions.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter

class HeaderJsonAdapter(moshi: com.squareup.moshi.Moshi) : JsonAdapter<Header>() {
    init {
        // This adapter cannot be instantiated.
        throw NullPointerException()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Header)"
    }

    /**
     * The Header type argument is all this class passes to reader.thrift.
     */
    override fun fromJson(reader: JsonReader) = reader.thrift<Header>()
    override fun toJson(writer: JsonWriter, value: Header?) = writer.thrift(value)
}
