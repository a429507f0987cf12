/*
 * Moshi adapter that hands reading and writing of ClientContext to the thrift extension functions.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class ClientContextJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<ClientContext>() {
  /**
   * 21 + 13 + 1 characters make 35, so the builder is sized exactly for
   * GeneratedJsonAdapter(ClientContext).
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(")
      append("ClientContext")
      append(')')
    }

  override fun fromJson(reader: JsonReader) = reader.thrift<ClientContext>()
  override fun toJson(writer: JsonWriter, value: ClientContext?) = writer.thrift(value)
}
