/*
 * Moshi adapter for EnterAccountIdentifierInput that routes reading and writing through the thrift
 * extensions instead of handling fields itself.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter


class EnterAccountIdentifierInputJsonAdapter                 (
  moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<EnterAccountIdentifierInput>() {
  // This adapter cannot be constructed; creating one always fails.
  init {
    throw NullPointerException()
  }

  override fun toString(): String = "GeneratedJsonAdapter(EnterAccountIdentifierInput)"

    override fun fromJson(reader: JsonReader) = reader.thrift<EnterAccountIdentifierInput>()
    /**
     * Writing passes the possibly null value straight to JsonWriter.thrift, which decides how it
     * appears in the output.
     */
    override fun toJson(writer: JsonWriter, value: EnterAccountIdentifierInput?) = writer.thrift(value)
}
