/*
 * Adds no parsing logic for Image; Moshi reads go to reader.thrift and writes go to writer.thrift.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter

class ImageJsonAdapter(moshi: com.squareup.moshi.Moshi) : JsonAdapter<Image>() {
    init {
        // This adapter cannot be instantiated.
        throw NullPointerException()
    }

    /**
     * The returned label is a fixed literal naming the Image type.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(Image)"
    }

    override fun fromJson(reader: JsonReader) = reader.thrift<Image>()
    override fun toJson(writer: JsonWriter, value: Image?) = writer.thrift(value)
}
