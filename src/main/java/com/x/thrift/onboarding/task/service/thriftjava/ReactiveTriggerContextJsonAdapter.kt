/*
 * Connects ReactiveTriggerContext to Moshi, leaving the handling of its list of TriggerableContent
 * to the thrift extensions on the reader and writer.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class ReactiveTriggerContextJsonAdapter(
  moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<ReactiveTriggerContext>() {
  init {
    // Construction of this adapter always fails.
    throw NullPointerException()
  }

  /**
   * Constant label naming the adapted type.
   */
  public override fun toString(): String = "GeneratedJsonAdapter(ReactiveTriggerContext)"

    /**
     * Decodes through thrift, with ReactiveTriggerContext as the type argument.
     */
    override fun fromJson(reader: JsonReader) = reader.thrift<ReactiveTriggerContext>()
    /**
     * Encodes through thrift, passing the nullable value on unchanged.
     */
    override fun toJson(writer: JsonWriter, value: ReactiveTriggerContext?) = writer.thrift(value)
}
