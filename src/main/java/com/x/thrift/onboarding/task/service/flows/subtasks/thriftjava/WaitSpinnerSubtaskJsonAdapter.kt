/*
 * Adapts WaitSpinnerSubtask to Moshi, sending both directions through the thrift helpers, so the
 * field rules come from the serializable data class and not from this adapter.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class WaitSpinnerSubtaskJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<WaitSpinnerSubtask>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WaitSpinnerSubtask)"

    /**
     * Decodes the next JSON value from the reader as a WaitSpinnerSubtask.
     */
    override fun fromJson(reader: JsonReader) = reader.thrift<WaitSpinnerSubtask>()
    /**
     * Encodes the given value, which may be null, onto the writer through thrift.
     */
    override fun toJson(writer: JsonWriter, value: WaitSpinnerSubtask?) = writer.thrift(value)
}
