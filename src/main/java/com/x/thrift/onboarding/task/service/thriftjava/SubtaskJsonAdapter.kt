/*
 * Moshi adapter that hands Subtask reading and writing to the thrift extension functions on
 * JsonReader and JsonWriter.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class SubtaskJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<Subtask>() {
    override fun toString(): String = "GeneratedJsonAdapter(Subtask)"

    override fun fromJson(reader: JsonReader) = reader.thrift<Subtask>()
    /**
     * The nullable value is passed to thrift as it is.
     */
    override fun toJson(writer: JsonWriter, value: Subtask?) = writer.thrift(value)
}
