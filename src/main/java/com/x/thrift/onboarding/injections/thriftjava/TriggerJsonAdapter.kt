/*
 * Moshi adapter for Trigger that delegates both directions to the thrift extensions, including the
 * InlinePrompt list it carries.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter as ThriftJsonAdapter
import com.squareup.moshi.Moshi

internal class TriggerJsonAdapter(
  moshi: Moshi
) : ThriftJsonAdapter<Trigger>() {
  /**
   * Returns the fixed label GeneratedJsonAdapter(Trigger) whenever the adapter is printed.
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter(Trigger)"
  }

    override fun fromJson(reader: JsonReader) = reader.thrift<Trigger>()
    override fun toJson(writer: JsonWriter, value: Trigger?) = writer.thrift(value)
}
