/*
 * Connects Moshi's adapter interface to kotlinx.serialization for ValueData, because reading and
 * writing both go through the thrift extension functions on the Moshi reader and writer.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class ValueDataJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<ValueData>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    /**
     * Fixed label that names the adapter and its target type when it is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ValueData)"

    /**
     * The explicit type argument tells thrift which type to decode the current JSON value into.
     */
    override fun fromJson(reader: JsonReader) = reader.thrift<ValueData>()
    /**
     * A null value is passed to thrift unchanged, so how null is written is up to thrift.
     */
    override fun toJson(writer: JsonWriter, value: ValueData?) = writer.thrift(value)
}
