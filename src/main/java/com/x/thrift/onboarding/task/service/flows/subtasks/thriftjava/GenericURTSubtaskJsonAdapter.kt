/*
 * Lets Moshi read and write GenericURTSubtask values by forwarding both directions to the thrift
 * extensions on JsonReader and JsonWriter.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter

class GenericURTSubtaskJsonAdapter(moshi: com.squareup.moshi.Moshi) : JsonAdapter<GenericURTSubtask>() {
    init {
        // This adapter cannot be instantiated.
        throw NullPointerException()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GenericURTSubtask)"
    }

    override fun fromJson(reader: JsonReader) = reader.thrift<GenericURTSubtask>()
    /**
     * A null value is passed straight to writer.thrift, since this method performs no null check.
     */
    override fun toJson(writer: JsonWriter, value: GenericURTSubtask?) = writer.thrift(value)
}
