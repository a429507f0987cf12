/*
 * Links EnterPasswordInput to Moshi by handing reads and writes to the thrift extension functions
 * imported from com.x.json.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter


class EnterPasswordInputJsonAdapter                          (
  moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<EnterPasswordInput>() {
  // This adapter cannot be constructed; creating one always fails.
  init {
    throw NullPointerException()
  }

  /**
   * Fixed label naming EnterPasswordInput, used when the adapter is printed rather than any field
   * values.
   */
  override fun toString(): String = "GeneratedJsonAdapter(EnterPasswordInput)"

    override fun fromJson(reader: JsonReader) = reader.thrift<EnterPasswordInput>()
    override fun toJson(writer: JsonWriter, value: EnterPasswordInput?) = writer.thrift(value)
}
