/*
 * Moshi adapter that delegates reading and writing of DebugProfileInfo to the thrift extension
 * functions.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class DebugProfileInfoJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<DebugProfileInfo>() {
  /**
   * The prefix is 21 characters, DebugProfileInfo is 16 and the parenthesis is 1, giving 38, the
   * builder's starting capacity.
   */
  public override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(")
    append("DebugProfileInfo")
    append(')')
  }

    override fun fromJson(reader: JsonReader) = reader.thrift<DebugProfileInfo>()
    override fun toJson(writer: JsonWriter, value: DebugProfileInfo?) = writer.thrift(value)
}
