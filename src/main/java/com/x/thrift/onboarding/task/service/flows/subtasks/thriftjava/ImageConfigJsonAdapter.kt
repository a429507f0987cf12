/*
 * Serves as the Moshi adapter for ImageConfig, handing decoding to reader.thrift and encoding to
 * writer.thrift.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter

class ImageConfigJsonAdapter(moshi: com.squareup.moshi.Moshi) : JsonAdapter<ImageConfig>() {
    init {
        // This adapter cannot be instantiated.
        throw NullPointerException()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ImageConfig)"
    }

    /**
     * Nothing is validated here; the ImageConfig type argument is the only input besides the
     * reader.
     */
    override fun fromJson(reader: JsonReader) = reader.thrift<ImageConfig>()
    override fun toJson(writer: JsonWriter, value: ImageConfig?) = writer.thrift(value)
}
