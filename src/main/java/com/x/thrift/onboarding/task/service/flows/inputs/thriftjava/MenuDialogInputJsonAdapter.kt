/*
 * Moshi JsonAdapter, imported under the alias AppUiHelpers, for MenuDialogInput; conversion in
 * both directions is delegated to the thrift extension functions.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter as AppUiHelpers
import com.squareup.moshi.Moshi

@SuppressWarnings("all")
class MenuDialogInputJsonAdapter(moshi: Moshi) : AppUiHelpers<MenuDialogInput>() {
init {
  // Construction always fails with a NullPointerException.
  throw NullPointerException()
}

/**
 * Capacity 37 matches GeneratedJsonAdapter(MenuDialogInput): 20 + 1 + 15 + 1.
 */
public override fun toString(): String = buildString(37) {
  append("GeneratedJsonAdapter").append('(').append("MenuDialogInput").append(')')
}

    override fun fromJson(reader: JsonReader) = reader.thrift<MenuDialogInput>()
    override fun toJson(writer: JsonWriter, value: MenuDialogInput?) = writer.thrift(value)
}
