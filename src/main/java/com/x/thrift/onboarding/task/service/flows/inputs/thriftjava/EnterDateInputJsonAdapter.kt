/*
 * Adapts EnterDateInput for Moshi, and each direction delegates to a thrift extension function
 * from com.x.json.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter


class EnterDateInputJsonAdapter                              (
  moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<EnterDateInput>() {
  // This adapter cannot be constructed; creating one always fails.
  init {
    throw NullPointerException()
  }

  override fun toString(): String = "GeneratedJsonAdapter(EnterDateInput)"

    /**
     * Reading names EnterDateInput as the type argument to thrift, which builds the nested OcfDate
     * too.
     */
    override fun fromJson(reader: JsonReader) = reader.thrift<EnterDateInput>()
    override fun toJson(writer: JsonWriter, value: EnterDateInput?) = writer.thrift(value)
}
