/*
 * Moshi adapter for SelectedCustomInterest that passes both reading and writing, including both
 * nullable tokens, to the imported thrift extensions on JsonReader and JsonWriter.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class SelectedCustomInterestJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<SelectedCustomInterest>() {

    /**
     * Capacity 44 is the exact length of the built text: 21 characters for
     * "GeneratedJsonAdapter(", 22 for the class name and one for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")

        append("SelectedCustomInterest")
        append(')')
    }

    override fun fromJson(reader: JsonReader) = reader.thrift<SelectedCustomInterest>()
    override fun toJson(writer: JsonWriter, value: SelectedCustomInterest?) = writer.thrift(value)
}
