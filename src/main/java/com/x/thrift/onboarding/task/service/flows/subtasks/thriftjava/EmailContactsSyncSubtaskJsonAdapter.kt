/*
 * Moshi adapter for EmailContactsSyncSubtask. Reading and writing are both delegated to the thrift
 * extension functions from com.x.json, typed by the data class.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter

public class EmailContactsSyncSubtaskJsonAdapter(
    moshi: com.squareup.moshi.Moshi,
) : JsonAdapter<EmailContactsSyncSubtask>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EmailContactsSyncSubtask)"

    override fun fromJson(reader: JsonReader) = reader.thrift<EmailContactsSyncSubtask>()
    /**
     * A nullable value goes to writer.thrift without any check in this adapter.
     */
    override fun toJson(writer: JsonWriter, value: EmailContactsSyncSubtask?) = writer.thrift(value)
}
