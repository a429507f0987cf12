/*
 * Moshi adapter that delegates TriggerableContent parsing and writing to the thrift extensions on
 * JsonReader and JsonWriter.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class TriggerableContentJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<TriggerableContent>() {
    override fun toString(): String = "GeneratedJsonAdapter(TriggerableContent)"

    override fun fromJson(reader: JsonReader) = reader.thrift<TriggerableContent>()
    /**
     * Any value, null included, is passed unchanged to thrift.
     */
    override fun toJson(writer: JsonWriter, value: TriggerableContent?) = writer.thrift(value)
}
