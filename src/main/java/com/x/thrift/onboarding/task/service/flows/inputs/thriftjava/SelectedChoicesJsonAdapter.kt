/*
 * Moshi adapter for SelectedChoices that passes both reading and writing to the imported thrift
 * extensions on JsonReader and JsonWriter.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class SelectedChoicesJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<SelectedChoices>() {

    /**
     * Capacity 37 is the exact length of the built text: 21 characters for
     * "GeneratedJsonAdapter(", 15 for the class name and one for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")

        append("SelectedChoices")
        append(')')
    }

    override fun fromJson(reader: JsonReader) = reader.thrift<SelectedChoices>()
    override fun toJson(writer: JsonWriter, value: SelectedChoices?) = writer.thrift(value)
}
