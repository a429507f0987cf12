/*
 * Moshi JsonAdapter for ChoiceSelectionInput with no per-field code; both directions go through
 * the com.x.json thrift extensions, so this file refers to none of the class's fields.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter

class ChoiceSelectionInputJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    JsonAdapter<ChoiceSelectionInput>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun toString() =
        "GeneratedJsonAdapter(ChoiceSelectionInput)"

    /**
     * The return type is inferred from reader.thrift, typed by the ChoiceSelectionInput argument.
     */
    override fun fromJson(reader: JsonReader) = reader.thrift<ChoiceSelectionInput>()
    override fun toJson(writer: JsonWriter, value: ChoiceSelectionInput?) = writer.thrift(value)
}
