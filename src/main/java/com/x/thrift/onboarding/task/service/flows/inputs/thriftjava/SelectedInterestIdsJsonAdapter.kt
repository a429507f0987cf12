/*
 * Moshi adapter for SelectedInterestIds that passes both reading and writing to the imported
 * thrift extensions on JsonReader and JsonWriter.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class SelectedInterestIdsJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<SelectedInterestIds>() {

    /**
     * Capacity 41 is the exact length of the built text: 21 characters for
     * "GeneratedJsonAdapter(", 19 for the class name and one for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")

        append("SelectedInterestIds")
        append(')')
    }

    override fun fromJson(reader: JsonReader) = reader.thrift<SelectedInterestIds>()
    override fun toJson(writer: JsonWriter, value: SelectedInterestIds?) = writer.thrift(value)
}
