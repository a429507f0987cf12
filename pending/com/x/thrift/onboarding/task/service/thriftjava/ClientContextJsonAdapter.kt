package com.x.thrift.onboarding.task.service.thriftjava

import com.x.json.decodeThrift
import com.x.json.encodeThrift

public class ClientContextJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<ClientContext>() {
  /**
   * Capacity 35 is the exact length: 21 + 13 + 1 characters.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(")
      append("ClientContext")
      append(')')
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): ClientContext = reader.decodeThrift(ClientContext.serializer())

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: ClientContext?) = writer.encodeThrift(ClientContext.serializer(), value)
}
