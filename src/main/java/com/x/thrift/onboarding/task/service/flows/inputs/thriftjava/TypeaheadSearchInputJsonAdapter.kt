/*
 * Serves TypeaheadSearchInput to Moshi by routing both directions through thrift: reading with a
 * type argument on JsonReader and writing the given value on JsonWriter.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

class TypeaheadSearchInputJsonAdapter(moshi: Moshi) : JsonAdapter<TypeaheadSearchInput>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    /**
     * A fixed label naming the target type, shown wherever the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(TypeaheadSearchInput)"

    override fun fromJson(reader: JsonReader) = reader.thrift<TypeaheadSearchInput>()
    override fun toJson(writer: JsonWriter, value: TypeaheadSearchInput?) = writer.thrift(value)
}
