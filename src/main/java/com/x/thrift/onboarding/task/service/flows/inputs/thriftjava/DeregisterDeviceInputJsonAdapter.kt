/*
 * Bridges DeregisterDeviceInput into Moshi by delegating each direction to the com.x.json thrift
 * extensions.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter


class DeregisterDeviceInputJsonAdapter                       (
  moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<DeregisterDeviceInput>() {
  // This adapter cannot be constructed; creating one always fails.
  init {
    throw NullPointerException()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DeregisterDeviceInput)"

    override fun fromJson(reader: JsonReader) = reader.thrift<DeregisterDeviceInput>()
    /**
     * The value is nullable, as Moshi's toJson signature requires, and is passed on unchanged, so
     * any null handling belongs to the thrift extension.
     */
    override fun toJson(writer: JsonWriter, value: DeregisterDeviceInput?) = writer.thrift(value)
}
