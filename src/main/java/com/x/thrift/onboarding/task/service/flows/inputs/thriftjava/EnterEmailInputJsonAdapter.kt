/*
 * Moshi adapter for EnterEmailInput, whose fromJson and toJson both forward to the com.x.json
 * thrift extensions.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter


class EnterEmailInputJsonAdapter                             (
  moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<EnterEmailInput>() {
  // This adapter cannot be constructed; creating one always fails.
  init {
    throw NullPointerException()
  }

  override fun toString(): String = "GeneratedJsonAdapter(EnterEmailInput)"

    /**
     * Decoding relies entirely on thrift with EnterEmailInput as the type argument, and no field
     * mapping is written here.
     */
    override fun fromJson(reader: JsonReader) = reader.thrift<EnterEmailInput>()
    override fun toJson(writer: JsonWriter, value: EnterEmailInput?) = writer.thrift(value)
}
