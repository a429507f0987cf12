/*
 * Moshi adapter for SecurityKeyInput that passes both reading and writing to the imported thrift
 * extensions on JsonReader and JsonWriter.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class SecurityKeyInputJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<SecurityKeyInput>() {

    /**
     * Capacity 38 is the exact length of the built text: 21 characters for
     * "GeneratedJsonAdapter(", 16 for the class name and one for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")

        append("SecurityKeyInput")
        append(')')
    }

    override fun fromJson(reader: JsonReader) = reader.thrift<SecurityKeyInput>()
    override fun toJson(writer: JsonWriter, value: SecurityKeyInput?) = writer.thrift(value)
}
