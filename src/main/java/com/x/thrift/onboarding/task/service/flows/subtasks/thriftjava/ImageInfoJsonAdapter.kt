/*
 * Provides Moshi with an ImageInfo adapter that keeps no state and forwards each read and write
 * call to the thrift extensions.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter

class ImageInfoJsonAdapter(moshi: com.squareup.moshi.Moshi) : JsonAdapter<ImageInfo>() {
    init {
        // This adapter cannot be instantiated.
        throw NullPointerException()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ImageInfo)"
    }

    /**
     * fromJson passes only the reader and the ImageInfo type on to thrift.
     */
    override fun fromJson(reader: JsonReader) = reader.thrift<ImageInfo>()
    override fun toJson(writer: JsonWriter, value: ImageInfo?) = writer.thrift(value)
}
