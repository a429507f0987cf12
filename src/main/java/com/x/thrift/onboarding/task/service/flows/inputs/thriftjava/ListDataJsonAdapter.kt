/*
 * Moshi JsonAdapter, imported as AppUiHelpers, for ListData; both directions hand off to the
 * thrift extension functions imported from com.x.json.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter as AppUiHelpers
import com.squareup.moshi.Moshi

@SuppressWarnings("all")
class ListDataJsonAdapter(moshi: Moshi) : AppUiHelpers<ListData>() {
init {
  // Construction always fails with a NullPointerException.
  throw NullPointerException()
}

/**
 * Capacity 30 is the exact label length: 20 for GeneratedJsonAdapter, 8 for ListData, 2 for the
 * parentheses.
 */
public override fun toString(): String = buildString(30) {
  append("GeneratedJsonAdapter").append('(').append("ListData").append(')')
}

    override fun fromJson(reader: JsonReader) = reader.thrift<ListData>()
    override fun toJson(writer: JsonWriter, value: ListData?) = writer.thrift(value)
}
