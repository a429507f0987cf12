/*
 * Moshi JsonAdapter for TweetSelectionURTInput with no field-by-field logic: fromJson and toJson
 * each pass the whole value to the thrift helpers.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

class TweetSelectionURTInputJsonAdapter(moshi: Moshi) : JsonAdapter<TweetSelectionURTInput>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TweetSelectionURTInput)"

    override fun fromJson(reader: JsonReader) = reader.thrift<TweetSelectionURTInput>()
    /**
     * The value is nullable, as the JsonAdapter signature requires, and goes to writer.thrift as
     * given.
     */
    override fun toJson(writer: JsonWriter, value: TweetSelectionURTInput?) = writer.thrift(value)
}
