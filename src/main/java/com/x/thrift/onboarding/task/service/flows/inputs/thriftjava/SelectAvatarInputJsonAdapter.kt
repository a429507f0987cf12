/*
 * Moshi adapter for SelectAvatarInput that passes both reading and writing to the imported thrift
 * extensions on JsonReader and JsonWriter.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class SelectAvatarInputJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<SelectAvatarInput>() {

    /**
     * Capacity 39 is the exact length of the built text: 21 characters for
     * "GeneratedJsonAdapter(", 17 for the class name and one for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")

        append("SelectAvatarInput")
        append(')')
    }

    override fun fromJson(reader: JsonReader) = reader.thrift<SelectAvatarInput>()
    override fun toJson(writer: JsonWriter, value: SelectAvatarInput?) = writer.thrift(value)
}
