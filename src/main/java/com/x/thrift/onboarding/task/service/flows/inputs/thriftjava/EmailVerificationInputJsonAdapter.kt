/*
 * Connects EmailVerificationInput to Moshi, forwarding reads to JsonReader.thrift and writes to
 * JsonWriter.thrift.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter


class EmailVerificationInputJsonAdapter                      (
  moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<EmailVerificationInput>() {
  // This adapter cannot be constructed; creating one always fails.
  init {
    throw NullPointerException()
  }

  override fun toString(): String = "GeneratedJsonAdapter(EmailVerificationInput)"

    /**
     * Both overrides are expression bodies, so their return types come from the thrift calls
     * rather than being declared here.
     */
    override fun fromJson(reader: JsonReader) = reader.thrift<EmailVerificationInput>()
    override fun toJson(writer: JsonWriter, value: EmailVerificationInput?) = writer.thrift(value)
}
