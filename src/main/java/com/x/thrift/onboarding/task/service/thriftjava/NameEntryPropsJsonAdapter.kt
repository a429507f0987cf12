/*
 * Moshi adapter for NameEntryProps whose read and write both hand the work to the thrift extension
 * functions imported from com.x.json.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class NameEntryPropsJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<NameEntryProps>() {
  init {
    // Construction of this adapter always fails.
    throw NullPointerException()
  }

  /**
   * Returns a fixed label that names the adapted type and depends on no instance state.
   */
  public override fun toString(): String = "GeneratedJsonAdapter(NameEntryProps)"

    /**
     * The type argument fixes NameEntryProps as the class that thrift reads from the stream.
     */
    override fun fromJson(reader: JsonReader) = reader.thrift<NameEntryProps>()
    /**
     * The nullable value parameter comes from the JsonAdapter signature, and a null is passed on
     * to thrift unchanged.
     */
    override fun toJson(writer: JsonWriter, value: NameEntryProps?) = writer.thrift(value)
}
