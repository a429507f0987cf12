/*
 * Moshi adapter for WebModalSubtask that passes all reading and writing to thrift, so the required
 * style and link fields are enforced during decoding.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class WebModalSubtaskJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<WebModalSubtask>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WebModalSubtask)"

    /**
     * Decoding fails here when any field without a default is missing from the JSON.
     */
    override fun fromJson(reader: JsonReader) = reader.thrift<WebModalSubtask>()
    /**
     * Writes the subtask, or the null it is given, through the thrift writer extension.
     */
    override fun toJson(writer: JsonWriter, value: WebModalSubtask?) = writer.thrift(value)
}
