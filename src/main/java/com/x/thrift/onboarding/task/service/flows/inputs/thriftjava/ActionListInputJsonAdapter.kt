/*
 * Moshi JsonAdapter for ActionListInput that does no field handling itself: fromJson and toJson
 * hand the whole value to the thrift extension helpers from com.x.json, and toString returns a
 * fixed label.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter

class ActionListInputJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    JsonAdapter<ActionListInput>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun toString() =
        "GeneratedJsonAdapter(ActionListInput)"

    override fun fromJson(reader: JsonReader) = reader.thrift<ActionListInput>()
    override fun toJson(writer: JsonWriter, value: ActionListInput?) = writer.thrift(value)
}
